/*
 * Implements IMineTimingRestTipModel with no state, no requests and no methods of its own.
 */
package net.ralrivel.crystal.modules.mine.model;

public class MineTimingRestTipModel implements IMineTimingRestTipModel {

    public MineTimingRestTipModel() {
    }
}
