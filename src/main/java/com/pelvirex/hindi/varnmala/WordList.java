/*
 * Lists the words that the word screens step through, in order, each with its sound's name and its
 * syllable keys.
 */
package com.pelvirex.hindi.varnmala;

import java.util.ArrayList;
import java.util.List;

/**
 * The LetterData words that are written with whole syllables only, each syllable a FontKeyMap
 * key. Words with half letters wait for their support.
 */
public class WordList {
    /**
     * The first entry is shown first, and prev from it wraps to the last, so adding or moving
     * entries changes what the word screens open with and end on.
     */
    public static List<WordEntry> words = new ArrayList<>();

    static {
        // Each key is looked up in FontKeyMap.keyFontMap for its syllable sound, so it must be one
        // of that map's keys. This entry's three keys give three syllable views, whose sounds play
        // before shabd/anar.mp3.
        words.add(new WordEntry("anar", "v", "uk", "j"));
        words.add(new WordEntry("aam", "vk", "e"));
        words.add(new WordEntry("imli", "b", "e", "yh"));
        words.add(new WordEntry("eekh", "bZ", "[k"));
        words.add(new WordEntry("oon", "Å", "u"));
        words.add(new WordEntry("rishi", "_", "f\"k"));
        words.add(new WordEntry("ainak", ",s", "u", "d"));
        words.add(new WordEntry("okhli", "vks", "[k", "yh"));
        words.add(new WordEntry("aurat", "vkS", "j", "r"));
        words.add(new WordEntry("angoor", "va", "xw", "j"));
        words.add(new WordEntry("kamal", "d", "e", "y"));
        words.add(new WordEntry("khargosh", "[k", "j", "xks", "'k"));
        words.add(new WordEntry("gamla", "x", "e", "yk"));
        words.add(new WordEntry("ghar", "?k", "j"));
        words.add(new WordEntry("chhatri", "N", "r", "jh"));
        words.add(new WordEntry("jahaj", "t", "g", "tk"));
        words.add(new WordEntry("jhanda", ">a", "Mk"));
        words.add(new WordEntry("tamatar", "V", "ek", "V", "j"));
        // Keys may repeat within a word, so a word can have fewer distinct syllables than keys.
        // The word quiz test counts on each word keeping at least two distinct ones.
        words.add(new WordEntry("thathera", "B", "B", "Bs", "jk"));
        words.add(new WordEntry("damru", "M", "e", ":"));
        words.add(new WordEntry("tarbooz", "r", "j", "cw", "t"));
        words.add(new WordEntry("dawaat", "n", "ok", "r"));
        words.add(new WordEntry("dhanush", "/k", "uq", "\"k"));
        words.add(new WordEntry("nal", "u", "y"));
        words.add(new WordEntry("patang", "i", "ra", "x"));
        words.add(new WordEntry("fal", "Q", "y"));
        words.add(new WordEntry("batakh", "c", "r", "[k"));
        words.add(new WordEntry("bhanwra", "Hka", "o", "jk"));
        words.add(new WordEntry("machhli", "e", "N", "yh"));
        words.add(new WordEntry("yak", ";k", "d"));
        words.add(new WordEntry("var", "o", "j"));
        words.add(new WordEntry("shankh", "'ka", "[k"));
        words.add(new WordEntry("shatkon", "\"k", "V", "dks", ".k"));
        words.add(new WordEntry("sapera", "l", "is", "jk"));
        words.add(new WordEntry("kshtriya", "{k", "f=", ";"));
        words.add(new WordEntry("trishool", "f=", "'kw", "y"));
        words.add(new WordEntry("gyani", "Kk", "uh"));
    }
}
