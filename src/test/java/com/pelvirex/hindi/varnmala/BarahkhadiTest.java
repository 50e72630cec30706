/*
 * Drives the Barahkhadi menu from the launcher under Robolectric and checks which screens open,
 * which syllables they show and which sounds they play. setUp installs Host's media hooks before
 * launching so that every player is recorded. Host.sounds then names the played sounds, oldest
 * first, and Host.idle moves the app's clock, with each sound lasting 300 ms.
 */
package com.pelvirex.hindi.varnmala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelvirex.varnmalamatch.LevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarahkhadiTest {

    private ChartActivity chart;

    @Before
    public void setUp() {
        // install must come first: it clears the recorded players, so each test sees only its own
        // sounds.
        Host.install();
        chart = Host.tap(Host.launch(), R.id.barahkhadimenu);
    }

    /** The syllables that a word screen shows, left to right. */
    private static List<TextView> syllableViews(android.app.Activity screen) {
        // Button extends TextView, so buttons are skipped by type and every other child is taken
        // as a syllable.
        ViewGroup layout = (ViewGroup) screen.findViewById(R.id.bk);
        List<TextView> views = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof Button)) {
                views.add((TextView) layout.getChildAt(i));
            }
        }
        return views;
    }

    private static String lastSound() throws Exception {
        List<String> sounds = Host.sounds();
        // Throws if no sound has played yet.
        return sounds.get(sounds.size() - 1);
    }

    @Test
    public void menuOpensEachBarahkhadiScreen() {
        // Host.tap takes the next started screen, so each tap from the same chart is checked on
        // its own.
        assertEquals(VyanjanChartActivity.class, Host.tap(chart, R.id.bkchartmenu).getClass());
        assertEquals(BarahKhadiActivity.class, Host.tap(chart, R.id.bklearnmenu).getClass());
        assertEquals(WordActivity.class, Host.tap(chart, R.id.wordpronunciationmenu).getClass());
        assertEquals(WordQuizActivity.class, Host.tap(chart, R.id.wordquizmenu).getClass());
        assertEquals(LevelActivity.class, Host.tap(chart, R.id.barahplaymenu).getClass());
    }

    @Test
    public void chartOpensTheConsonantWhoseSyllablesEachPlayTheirSound() throws Exception {
        VyanjanChartActivity vyanjan = Host.tap(chart, R.id.bkchartmenu);
        assertFalse(vyanjan.disabledButtons[0].isClickable());
        vyanjan.letterButtons[0].performClick();
        BarahKhadiActivity barahkhadi = Host.next(vyanjan);
        assertEquals(0, BarahKhadiActivity.currentIndex);
        assertEquals("d", barahkhadi.matraButtons[0].getText().toString());
        assertEquals("fd", barahkhadi.matraButtons[2].getText().toString());
        barahkhadi.matraButtons[2].performClick();
        assertEquals(Arrays.asList("barahkhadi/ki.mp3"), Host.sounds());
        // Sound names come from FontKeyMap: the last matra's name replaces the inherent "a" of
        // "ka", giving "k" + "ah" = kah.
        barahkhadi.matraButtons[11].performClick();
        assertEquals("barahkhadi/kah.mp3", lastSound());

        // prev leaves the first consonant and next brings it back, so the two step in opposite
        // directions.
        barahkhadi.findViewById(R.id.prev).performClick();
        assertEquals("K", barahkhadi.matraButtons[0].getText().toString());
        barahkhadi.findViewById(R.id.next).performClick();
        assertEquals("d", barahkhadi.matraButtons[0].getText().toString());

        // The static index is set directly and refreshLayout redraws the row. Button 4 of "j"
        // shows "#", FontKeyMap's own key for that syllable.
        BarahKhadiActivity.currentIndex = Arrays.asList(SymbolTables.consonantsOnly).indexOf("j");
        barahkhadi.refreshLayout();
        assertEquals("#", barahkhadi.matraButtons[4].getText().toString());
        barahkhadi.matraButtons[4].performClick();
        assertEquals("barahkhadi/ru.mp3", lastSound());
    }

    @Test
    public void overviewBoxesOnlyLogAndNextOpensTheFirstConsonant() throws Exception {
        BarahKhadiActivity barahkhadi = Host.tap(chart, R.id.bklearnmenu);
        // Opened from the learn menu with no consonant chosen, the boxes show only matras and play
        // nothing.
        assertEquals(" k", barahkhadi.matraButtons[1].getText().toString());
        barahkhadi.matraButtons[1].performClick();
        assertTrue(Host.sounds().isEmpty());
        barahkhadi.findViewById(R.id.next).performClick();
        assertEquals("dk", barahkhadi.matraButtons[1].getText().toString());
    }

    @Test
    public void wordPronunciationSoundsEachSyllableThenTheWord() throws Exception {
        WordActivity word = Host.tap(chart, R.id.wordpronunciationmenu);
        List<TextView> syllables = syllableViews(word);
        assertEquals(3, syllables.size());
        // With 300 ms sounds, by 800 ms the first syllable is red and the next is still blue. By
        // 3200 ms the three syllables and the word have played, and the colours start over.
        Host.idle(800);
        assertEquals(Color.RED, syllables.get(0).getCurrentTextColor());
        assertEquals(Color.BLUE, syllables.get(1).getCurrentTextColor());
        Host.idle(2400);
        assertEquals(Arrays.asList("barahkhadi/a.mp3", "barahkhadi/naa.mp3", "barahkhadi/ra.mp3",
                "shabd/anar.mp3"), Host.sounds());
        assertEquals(Color.RED, syllables.get(0).getCurrentTextColor());
        // Two more seconds bring no new sound, so the word plays once.
        Host.idle(2000);
        assertEquals(4, Host.sounds().size());

        word.findViewById(R.id.next).performClick();
        assertEquals("aam", word.wordSet.word);
        word.findViewById(R.id.prev).performClick();
        // Two prevs from aam pass the first word and wrap to the last.
        word.findViewById(R.id.prev).performClick();
        assertEquals(WordList.words.get(WordList.words.size() - 1), word.wordSet);
        Host.idle(4000);
        assertEquals("shabd/gyani.mp3", lastSound());
    }

    @Test
    public void wordQuizMarksTheHeardSyllableGreenAndAnotherRed() throws Exception {
        WordQuizActivity quiz = Host.tap(chart, R.id.wordquizmenu);
        String heard = quiz.wordSet.keys[quiz.targetIndex];
        assertEquals("barahkhadi/" + FontKeyMap.keyFontMap.get(heard) + ".mp3", lastSound());
        TextView right = null;
        TextView wrong = null;
        for (TextView view : syllableViews(quiz)) {
            if (view.getText().toString().equals(heard)) {
                right = view;
            } else {
                wrong = view;
            }
        }
        // Every word of WordList has two different syllables at least.
        wrong.performClick();
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertEquals("wrong2", lastSound());
        right.performClick();
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        assertTrue(lastSound().startsWith("cheer"));
    }
}
