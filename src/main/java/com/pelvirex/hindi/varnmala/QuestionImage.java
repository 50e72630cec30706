package com.pelvirex.hindi.varnmala;

/**
 * One row of LetterData: the letter's drawable, its word's picture, and the name of the word's
 * sound in assets/shabd.
 */
public class QuestionImage {
    public int letterImageId;
    public int wordImageId;
    public String wordSoundName;

    public QuestionImage(int letterImageId, int wordImageId, String wordSoundName) {
        this.letterImageId = letterImageId;
        this.wordImageId = wordImageId;
        this.wordSoundName = wordSoundName;
    }
}
