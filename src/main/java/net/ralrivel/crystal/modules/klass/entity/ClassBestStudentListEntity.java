/*
 * Declares an empty class that carries no fields, methods or behavior.
 */
package net.ralrivel.crystal.modules.klass.entity;

public class ClassBestStudentListEntity {
}
