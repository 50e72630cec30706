/*
 * Plays the matching game from its level menus. pairOf finds the cell whose result equals cell i's
 * when compared with ==. clearBoard taps each pair that is still in state 0, with pauses in memory
 * mode, and checks that both cells reach state 2 and that the second button is hidden. The tests
 * then check the sounds, the dialog text, the best-time files named after the save slot, and the
 * static bestTimes array with its save and reload rules.
 */
package com.pelvirex.varnmalamatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvirex.hindi.varnmala.ChartActivity;
import com.pelvirex.hindi.varnmala.FontKeyMap;
import com.pelvirex.hindi.varnmala.Host;
import com.pelvirex.hindi.varnmala.R;
import com.pelvirex.hindi.varnmala.SymbolTables;
import com.pelvirex.hindi.varnmala.VarnmalaScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchGameTest {

    private VarnmalaScreen menu;

    @Before
    public void setUp() {
        Host.install();
        menu = Host.tap(Host.launch(), R.id.varnmalamenu);
    }

    /** The cell that pairs with cell i. */
    private static int pairOf(MatchActivity game, int i, int cellCount) {
        for (int j = 0; j < cellCount; j++) {
            // The first such cell is returned, so each cell is expected to have exactly one
            // partner.
            if (j != i && game.cells[j].result == game.cells[i].result) {
                return j;
            }
        }
        throw new AssertionError("cell " + i + " has no pair");
    }

    /** Waits before each pair, then taps both of its cells. */
    private static void clearBoard(MatchActivity game, int cellCount, long wait) {
        for (int i = 0; i < cellCount; i++) {
            // A cell already cleared as the partner of an earlier cell is skipped.
            if (game.states[i] == 0) {
                // The waits make up the game time: three pairs at 2000 ms give 00:06, and at 3000
                // ms they give 00:09.
                Host.idle(wait);
                int j = pairOf(game, i, cellCount);
                game.buttons[i].performClick();
                // Memory mode shows faces with a delay, so time must pass after each tap.
                Host.idle(game.memoryMode ? 1000 : 0);
                game.buttons[j].performClick();
                Host.idle(game.memoryMode ? 2500 : 0);
                assertEquals(2, game.states[i]);
                assertEquals(2, game.states[j]);
                assertEquals(View.GONE, game.buttons[j].getVisibility());
            }
        }
    }

    private static String lastSound() throws Exception {
        List<String> sounds = Host.sounds();
        return sounds.get(sounds.size() - 1);
    }

    @Test
    public void letterGameClearsPairsAndKeepsOnlyTheBestTime() throws Exception {
        LevelActivity levels = Host.tap(menu, R.id.playmenu);
        assertSame(SymbolTables.allSymbols, LevelActivity.levelWords);
        MatchActivity game = Host.tap(levels, R.id.level1);
        assertFalse(game.memoryMode);

        int first = 0;
        // If cell 1 is the partner of cell 0, cell 2 is used instead, so the two taps do not
        // match.
        int other = pairOf(game, first, 6) == 1 ? 2 : 1;
        game.buttons[first].performClick();
        assertEquals("barahkhadi/" + FontKeyMap.keyFontMap.get(game.cells[first].text) + ".mp3", lastSound());
        assertEquals(game.cells[first].text, game.buttons[first].getText().toString());
        game.buttons[other].performClick();
        // Outside memory mode a mismatch sends both cells back to state 0 at once.
        assertEquals(0, game.states[first]);
        assertEquals(0, game.states[other]);

        clearBoard(game, 6, 2000);
        // success is second to last because the record sound, kids, follows it.
        assertEquals("success", Host.sounds().get(Host.sounds().size() - 2));
        Button dialog = (Button) game.findViewById(R.id.dialogImage);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("New Record Time\n00:06\n", dialog.getText().toString());
        assertEquals("kids", lastSound());
        File saved = new File(levels.getFilesDir(), "0level");
        // Level 1 in slot 0 is saved as its number of seconds in the file 0level.
        assertEquals("6", Files.readAllLines(saved.toPath()).get(0));

        HighScoreActivity scores = Host.tap(levels, R.id.highscoresbutton);
        assertEquals("00:06", ((TextView) scores.findViewById(R.id.score1)).getText().toString());
        assertEquals("Not Played", ((TextView) scores.findViewById(R.id.score2)).getText().toString());

        MatchActivity slower = Host.tap(levels, R.id.level1);
        clearBoard(slower, 6, 3000);
        dialog = (Button) slower.findViewById(R.id.dialogImage);
        // A slower time shows "Your time was", plays clap, and leaves the best time at 6.
        assertEquals("Your time was\n00:09\n", dialog.getText().toString());
        assertEquals("clap", lastSound());
        assertEquals(6, LevelActivity.bestTimes[0]);
    }

    @Test
    public void memoryLevelHidesFacesAndTurnsAMismatchBack() {
        LevelActivity levels = Host.tap(menu, R.id.playmenu);
        MatchActivity game = Host.tap(levels, R.id.level4);
        assertTrue(game.memoryMode);
        assertEquals(12, game.cells.length);
        // Memory levels deal their cells with blank faces.
        assertEquals("", game.buttons[0].getText().toString());

        int other = pairOf(game, 0, 12) == 1 ? 2 : 1;
        game.buttons[0].performClick();
        Host.idle(1000);
        assertEquals(1, game.states[0]);
        assertEquals(game.cells[0].text, game.buttons[0].getText().toString());
        game.buttons[other].performClick();
        // After a mismatch, 3000 ms is enough for both cells to turn face down again.
        Host.idle(3000);
        assertEquals(0, game.states[0]);
        assertEquals(0, game.states[other]);
        assertEquals("", game.buttons[0].getText().toString());

        clearBoard(game, 12, 1000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.dialogImage).getVisibility());
        assertTrue(LevelActivity.bestTimes[3] > 0);
    }

    @Test
    public void barahkhadiGameDealsSyllablesAndSavesInItsOwnSlot() throws Exception {
        ChartActivity chart = Host.tap(Host.launch(), R.id.barahkhadimenu);
        LevelActivity levels = Host.tap(chart, R.id.barahplaymenu);
        // Coming from the barahkhadi chart selects slot 1 and one word for each consonant and
        // matra.
        assertEquals(1, LevelActivity.saveSlot);
        assertEquals(SymbolTables.consonantsOnly.length * SymbolTables.matraCount, LevelActivity.levelWords.length);
        MatchActivity game = Host.tap(levels, R.id.level1);
        game.buttons[0].performClick();
        assertEquals("barahkhadi/" + FontKeyMap.keyFontMap.get(game.cells[0].text) + ".mp3", lastSound());
        // Tapping the same cell twice leaves it unmatched.
        game.buttons[0].performClick();
        assertEquals(0, game.states[0]);
        clearBoard(game, 6, 1000);
        assertTrue(new File(levels.getFilesDir(), "1level").exists());
        // Slot 1 writes 1level and never touches slot 0's file.
        assertFalse(new File(levels.getFilesDir(), "0level").exists());
    }

    @Test
    public void bestTimesSaveOnlyWhenNewOrNotSlowerAndReloadFromTheirSlot() {
        LevelActivity levels = Host.tap(menu, R.id.playmenu);
        assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1, -1, -1 }, LevelActivity.bestTimes);
        // An empty string means the time was saved: the first 40 is saved, an equal 40 is saved
        // again, 41 is refused, and 12 replaces the best.
        assertEquals("", LevelActivity.saveBestTime(2, 40));
        assertEquals("", LevelActivity.saveBestTime(2, 40));
        assertEquals(" Not Saved", LevelActivity.saveBestTime(2, 41));
        assertEquals("", LevelActivity.saveBestTime(2, 12));
        LevelActivity.bestTimes[2] = 99;
        // Reloading replaces the changed 99 with the saved 12, and level 2 stays at -1.
        LevelActivity.loadBestTimes();
        assertEquals(12, LevelActivity.bestTimes[2]);
        assertEquals(-1, LevelActivity.bestTimes[1]);
        LevelActivity.saveSlot = 1;
        LevelActivity.loadBestTimes();
        // Slot 1 has no saved time for this level, so it reloads as -1.
        assertEquals(-1, LevelActivity.bestTimes[2]);
    }
}
