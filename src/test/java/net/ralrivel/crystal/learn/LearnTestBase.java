/*
 * Signs student1 in before every lesson test and gives them a shared practise helper. The helper
 * plays the practice paper through the paper-page driver.
 */
package net.ralrivel.crystal.learn;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.WebBaseActivity;

import org.junit.Before;

import static net.ralrivel.crystal.paper.PaperPage.doPaper;

/**
 * Lessons run as student1, signed in as the login screen leaves it. The paper page's own script
 * cannot run here: its part is played through the screen's "Android" bridge, as PaperBridgeTest does.
 */
abstract class LearnTestBase extends ServerTestBase {

    @Before
    public void loginStudent1() throws Exception {
        signIn("student1");
    }

    /**
     * The lesson's practice page (paperType 3) as the paper page does it: starts the paper,
     * answers the first {@code right} questions right and the others wrong, submits and hands the
     * reply to the screen. Returns the reply.
     */
    static JsonObject practise(WebBaseActivity<?, ?> page, int right) throws Exception {
        // Paper type 3 with the practice's start and submit paths; the predicate answers question
        // i right when i is below right, so a right of 1 gets the first question right and the
        // rest wrong.
        return doPaper(page, 3, "mobile/student/simplecourse/startPractice.do", "mobile/student/simplecourse/submitTestpager.do", i -> i < right);
    }
}
