/*
 * Checks that the key tables and the bundled sounds agree. The first test gathers every key in
 * allSymbols, plus the labels that the matra buttons show for each consonant. It requires that set
 * to equal keyFontMap's keys, each mapped name to have an mp3 under barahkhadi, and no two keys to
 * share a name. The second test ties WordList to the word sounds of LetterData under shabd.
 */
package com.pelvirex.hindi.varnmala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SoundFilesTest {

    @Test
    public void everyKeyOnScreenHasASoundOfItsOwn() throws Exception {
        Host.install();
        ChartActivity chart = Host.tap(Host.launch(), R.id.barahkhadimenu);
        BarahKhadiActivity barahkhadi = Host.tap(chart, R.id.bklearnmenu);
        Set<String> keys = new HashSet<>(Arrays.asList(SymbolTables.allSymbols));
        for (int c = 0; c < SymbolTables.consonantCount; c++) {
            // currentIndex is static and is set before refreshLayout, so the buttons are
            // relabelled for consonant c.
            BarahKhadiActivity.currentIndex = c;
            barahkhadi.refreshLayout();
            for (Button box : barahkhadi.matraButtons) {
                keys.add(box.getText().toString());
            }
        }
        // Set equality fails both on a shown key with no mapping and on a mapping that no screen
        // uses.
        assertEquals(keys, FontKeyMap.keyFontMap.keySet());

        Set<String> files = new HashSet<>(Arrays.asList(chart.getAssets().list("barahkhadi")));
        Set<String> names = new HashSet<>();
        for (String key : keys) {
            String name = FontKeyMap.keyFontMap.get(key);
            assertTrue(key + " has no sound", files.contains(name + ".mp3"));
            names.add(name);
        }
        // names is a set, so two keys mapped to one name would make it smaller than keys.
        assertEquals(keys.size(), names.size());
    }

    @Test
    public void wordsAreLetterDataWordsOfMappedSyllables() throws Exception {
        Set<String> files = new HashSet<>(Arrays.asList(
                Host.launch().getAssets().list("shabd")));
        List<String> letterWords = new ArrayList<>();
        for (QuestionImage[] letter : LetterData.letters) {
            // Only the first QuestionImage of each letter is checked for its word sound.
            assertTrue(files.contains(letter[0].wordSoundName + ".mp3"));
            letterWords.add(letter[0].wordSoundName);
        }
        for (WordEntry entry : WordList.words) {
            assertTrue(entry.word, letterWords.contains(entry.word));
            for (String key : entry.keys) {
                // The message names both the word and the key that has no mapping.
                assertTrue(entry.word + ": " + key, FontKeyMap.keyFontMap.containsKey(key));
            }
        }
    }
}
