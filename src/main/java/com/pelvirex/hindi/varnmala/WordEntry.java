package com.pelvirex.hindi.varnmala;

/**
 * A word of WordList: the name of its sound in assets/shabd, and its syllables as FontKeyMap keys.
 */
public class WordEntry {
    String word;
    String[] keys;

    public WordEntry(String word, String... keys) {
        this.word = word;
        this.keys = keys;
    }
}
