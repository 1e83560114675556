// Stand-in for the aeduaudiolib recording library (com.ralrivel.aeduaudiolib), written from this app's calls.
package com.ralrivel.aeduaudiolib.dict;

/**
 * File name suffixes of the audio files.
 */
public enum SuffixEnum {
    RAW(".raw"),
    MP3(".mp3");

    private final String value;

    SuffixEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
