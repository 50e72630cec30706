/*
 * Drives the Varnmala learn screens under Robolectric. MainActivity shows a letter with its sound
 * after a second, then its word's picture and sound two seconds later. Prev, next and vertical
 * flings move through the 49 letters and wrap at both ends. The swar and vyanjan charts open it at
 * a chosen letter through MainActivity's static index, and autoplay steps through every letter and
 * then closes.
 */
package com.pelvirex.hindi.varnmala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    private VarnmalaScreen menu;

    @Before
    public void setUp() {
        Host.install();
        menu = Host.tap(Host.launch(), R.id.varnmalamenu);
    }

    /**
     * Identifies the shown picture by the drawable resource it was created from.
     */
    private static int shownImage(MainActivity learn) {
        return shadowOf(((ImageView) learn.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A down, a move and an up 20 ms apart make a vertical fling: an upward one (300 to 100)
     * advances, and a downward one goes back.
     */
    private static void fling(ImageView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void learnShowsTheLetterThenItsWordAndWrapsBothWays() throws Exception {
        MainActivity learn = Host.tap(menu, R.id.learnmenu);
        Host.idle(1000);
        assertEquals(R.drawable.a, shownImage(learn));
        assertEquals(Arrays.asList("barahkhadi/a.mp3"), Host.sounds());
        Host.idle(2000);
        assertEquals(R.drawable.anar, shownImage(learn));
        assertEquals(Arrays.asList("barahkhadi/a.mp3", "shabd/anar.mp3"), Host.sounds());

        learn.findViewById(R.id.prev).performClick();
        // Index 48 is the last of the 49 letters: 13 vowels, then 36 consonants.
        assertEquals(48, MainActivity.currentIndex);
        assertEquals(R.drawable.gy, shownImage(learn));
        learn.findViewById(R.id.next).performClick();
        assertEquals(0, MainActivity.currentIndex);

        ImageView image = (ImageView) learn.findViewById(R.id.image);
        fling(image, 300, 100);
        assertEquals(1, MainActivity.currentIndex);
        // Two flings down from 1 go to 0 and then wrap to 48.
        fling(image, 100, 300);
        fling(image, 100, 300);
        assertEquals(48, MainActivity.currentIndex);
        List<String> sounds = Host.sounds();
        assertEquals("barahkhadi/gya.mp3", sounds.get(sounds.size() - 1));
    }

    @Test
    public void wordOfALetterLeftJustBeforeItIsSkipped() throws Exception {
        MainActivity learn = Host.tap(menu, R.id.learnmenu);
        // The first letter shows after a second and its word would follow two seconds later.
        Host.idle(2500);
        // Next at 2.5 s comes before the word due at 3 s, so the old word is dropped and aa's
        // sound follows instead.
        learn.findViewById(R.id.next).performClick();
        Host.idle(1000);
        assertEquals(Arrays.asList("barahkhadi/a.mp3", "barahkhadi/aa.mp3"), Host.sounds());
        assertEquals(R.drawable.aa, shownImage(learn));
        Host.idle(1500);
        assertEquals(Arrays.asList("barahkhadi/a.mp3", "barahkhadi/aa.mp3", "shabd/aam.mp3"), Host.sounds());
    }

    @Test
    public void learnLeftWithinASecondPlaysNothing() throws Exception {
        menu.findViewById(R.id.learnmenu).performClick();
        ActivityController<MainActivity> learn = Robolectric.buildActivity(MainActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        // Destroyed before the first second, the screen must leave no sound pending.
        learn.pause().stop().destroy();
        Host.idle(3000);
        assertEquals(Arrays.asList(), Host.sounds());
    }

    @Test
    public void swarChartOpensLearnAtTheVowel() throws Exception {
        SwarActivity swar = Host.tap(menu, R.id.swarmenu);
        // There is one button per vowel, and button 1 opens index 1.
        assertEquals(13, swar.letterButtons.length);
        assertEquals("vk", swar.letterButtons[1].getText().toString());
        swar.letterButtons[1].performClick();
        MainActivity learn = Host.next(swar);
        Host.idle(1000);
        assertEquals(1, MainActivity.currentIndex);
        assertEquals(R.drawable.aa, shownImage(learn));
        assertEquals(Arrays.asList("barahkhadi/aa.mp3"), Host.sounds());
    }

    @Test
    public void vyanjanChartOpensLearnAfterTheVowels() throws Exception {
        VyanjanActivity vyanjan = Host.tap(menu, R.id.vyanjanmenu);
        assertEquals(SplashScreen.font, vyanjan.letterButtons[0].getTypeface());
        vyanjan.letterButtons[0].performClick();
        MainActivity learn = Host.next(vyanjan);
        Host.idle(3000);
        // Consonant button 0 opens index 13, after the 13 vowels, and button 35 opens the last
        // letter, 48.
        assertEquals(13, MainActivity.currentIndex);
        assertEquals(Arrays.asList("barahkhadi/ka.mp3", "shabd/kamal.mp3"), Host.sounds());
        vyanjan.letterButtons[35].performClick();
        Host.next(vyanjan);
        assertEquals(48, MainActivity.currentIndex);
    }

    @Test
    public void autoPlayStepsThroughEveryLetterAndCloses() throws Exception {
        MainActivity learn = Host.tap(menu, R.id.autoplaymenu);
        assertTrue(MainActivity.autoPlay);
        // Each letter takes five seconds: its sound, the word two seconds later, three more.
        Host.idle(1500 + 48 * 5000);
        assertFalse(learn.isFinishing());
        // At 241.5 s the last letter, shown at 1 + 48 * 5 = 241 s, is still on; five seconds more
        // close the screen and reset the index to 0.
        assertEquals(48, MainActivity.currentIndex);
        Host.idle(5000);
        assertTrue(learn.isFinishing());
        assertEquals(0, MainActivity.currentIndex);
        List<String> sounds = Host.sounds();
        // Each of the 49 letters plays its own sound and its word's, 98 in all, and the last is
        // gyani's.
        assertEquals(98, sounds.size());
        assertEquals("shabd/gyani.mp3", sounds.get(97));
    }
}
