package com.pelvirex.hindi.varnmala;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each key shown in the k010 font to the name of its sound, assets/barahkhadi/<name>.mp3:
 * every symbol of SymbolTables.allSymbols, and every barahkhadi syllable as BarahKhadiActivity
 * writes it on a matra button.
 */
public class FontKeyMap {
    public static Map<String, String> keyFontMap = new HashMap<>();

    /**
     * Parallel to SymbolTables.allSymbols. Every consonant name ends in its inherent "a", which
     * the matra sounds replace.
     */
    private static final String[] symbolSounds = { "a", "aa", "i", "ee", "u", "oo", "rri", "e",
            "ai", "o", "au", "an", "ah",
            "ka", "kha", "ga", "gha", "nga", "cha", "chha", "ja", "jha", "nya", "tta", "ttha",
            "dda", "ddha", "nna", "ta", "tha", "da", "dha", "na", "pa", "pha", "ba", "bha", "ma",
            "ya", "ra", "la", "va", "sha", "shha", "sa", "ha", "ksha", "tra", "gya" };
    /** Parallel to SymbolTables.matras. */
    private static final String[] matraSounds = { "a", "aa", "i", "ee", "u", "oo", "e", "ai", "o",
            "au", "an", "ah" };
    /** Barahkhadi syllables in chart order, consonant by consonant. */
    private static final List<String> syllables = new ArrayList<>();

    static {
        for (int i = 0; i < SymbolTables.allSymbols.length; i++) {
            keyFontMap.put(SymbolTables.allSymbols[i], symbolSounds[i]);
        }
        for (String consonant : SymbolTables.consonantsOnly) {
            String sound = keyFontMap.get(consonant);
            String stem = sound.substring(0, sound.length() - 1);
            for (int m = 0; m < SymbolTables.matraCount; m++) {
                String matra = SymbolTables.matras[m];
                // Written as BarahKhadiActivity writes it: "f" goes before the consonant, and "j"
                // takes its own symbols for the "q" and "w" matras.
                String key = "f".equals(matra) ? "f" + consonant : consonant + matra;
                if (consonant.equals("j") && matra.equals("q")) {
                    key = "#";
                }
                if (consonant.equals("j") && matra.equals("w")) {
                    key = ":";
                }
                keyFontMap.put(key, stem + matraSounds[m]);
                syllables.add(key);
            }
        }
    }

    /**
     * Makes MatraLookup.matraNames the barahkhadi syllables, the words of the Barahkhadi
     * matching game.
     */
    public static void warmUp() {
        MatraLookup.matraNames = syllables.toArray(new String[0]);
    }
}
