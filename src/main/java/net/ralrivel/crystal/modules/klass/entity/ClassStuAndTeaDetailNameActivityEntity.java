/*
 * Declares an empty class with no state and no methods.
 */
package net.ralrivel.crystal.modules.klass.entity;

public class ClassStuAndTeaDetailNameActivityEntity {
}
