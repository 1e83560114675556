/*
 * Callback that delivers a chosen video file together with its cover image file.
 */
package net.ralrivel.crystal.widget.mediachooser;

import java.io.File;

interface OnVideoChosenListener {
    void onVideoChosen(File videoFile, File previewImage);
}
