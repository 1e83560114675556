/*
 * Declares an empty class with no fields or methods.
 */
package net.ralrivel.crystal.modules.mine.entity;

public class MineCalendarDetailEntity {
}
