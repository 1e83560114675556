/*
 * Declares an empty class with no fields, methods or behavior yet.
 */
package net.ralrivel.crystal.modules.klass.entity;

public class ClassEntity {
}
