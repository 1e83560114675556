/*
 * Callbacks CodeInputLayout sends for each text change, for close-icon taps and for confirm taps.
 */
package net.ralrivel.crystal.modules.mine.util;

public interface IInputCodeListenner {
    public void codeChangeListener(String string);
    public void dimissView();
    public void clickSure();
}
