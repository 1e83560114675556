/*
 * Pairs an int value with a display label for dictionary-style types.
 */
package net.ralrivel.crystal.modules.mine.dict;

public interface IDictionary {

    public int getValue();

    public String getLabel();
}
