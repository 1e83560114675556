/*
 * Signs in as student1 before each homework-screen test and keeps that student's academic year for
 * the tests to pass to screens.
 */
package net.ralrivel.crystal.task;

import net.ralrivel.crystal.ServerTestBase;

import org.junit.Before;

/** Homework screens run as student1, signed in as the login screen leaves it. */
abstract class TaskTestBase extends ServerTestBase {

    int academicYear;

    @Before
    public void loginStudent1() throws Exception {
        academicYear = signIn("student1").getStudent().getAcademicYear();
    }
}
