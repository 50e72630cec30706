/*
 * Keeps a shared static map from string keys to the value 1. It is filled once when the class
 * loads.
 */
package com.pelvirex.hindi.varnmala;

import java.util.HashMap;
import java.util.Map;

public class MatraLookup {
    public static String[] matraNames;
    /**
     * Every value stored is 1, so only whether a key is present carries information; containsKey
     * is the useful test.
     */
    public static Map<String, Integer> matraMap = new HashMap<>();

    static {
        MatraLookup.matraMap.put("\u093e", 1);
        MatraLookup.matraMap.put("\u0901", 1);
        MatraLookup.matraMap.put("\u093f", 1);
        MatraLookup.matraMap.put("\u0940", 1);
        MatraLookup.matraMap.put("\u0941", 1);
        MatraLookup.matraMap.put("\u0942", 1);
        MatraLookup.matraMap.put("\u0943", 1);
        // Unlike the other keys, which are single characters written as Unicode escapes, this one
        // is a plain text string.
        MatraLookup.matraMap.put("L_MATRA_A", 1);
        MatraLookup.matraMap.put("\u094b", 1);
        MatraLookup.matraMap.put("\u094c", 1);
        MatraLookup.matraMap.put("\u0948", 1);
        MatraLookup.matraMap.put("\u094d", 1);
        MatraLookup.matraMap.put("\u0902", 1);
        MatraLookup.matraMap.put("\u0903", 1);
    }
}
