/*
 * Declares an empty class holding no data and defining no methods.
 */
package net.ralrivel.crystal.modules.klass.entity;

public class ClassStudentNameTeamEntity {
}
