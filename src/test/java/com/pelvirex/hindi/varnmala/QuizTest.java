/*
 * Drives the letter quiz screen, reached from the launcher by two menu taps in setUp, through
 * picks, presses, touches and waits that Host.idle lets pass. The helpers read back what the
 * activity shows: correctImage finds which of the four images holds the asked letter, askedSound
 * builds the asset path expected for a question, lastSound takes the newest recorded sound, and
 * background reads an image's solid colour.
 */
package com.pelvirex.hindi.varnmala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private QuizActivity quiz;

    @Before
    public void setUp() {
        // Host.install comes before any launch, and the nested taps then open the varnmala menu
        // and, from it, the quiz.
        Host.install();
        quiz = Host.tap(Host.tap(Host.launch(), R.id.varnmalamenu), R.id.quizmenu);
    }

    private int correctImage() {
        // The first QuestionImage of the current letter holds the image that the question asks
        // for.
        int asked = LetterData.letters[quiz.questionIndex][0].letterImageId;
        for (int i = 0; i < 4; i++) {
            // Each image is matched by the resource its drawable was created from, not by its
            // position.
            if (shadowOf(quiz.imageViews[i].getDrawable()).getCreatedFromResId() == asked) {
                return i;
            }
        }
        throw new AssertionError("the asked letter is not shown");
    }

    private static String askedSound(int index) {
        // The question index also indexes allSymbols, and the mapped name becomes a file under
        // barahkhadi with an .mp3 ending.
        return "barahkhadi/" + FontKeyMap.keyFontMap.get(SymbolTables.allSymbols[index]) + ".mp3";
    }

    private static String lastSound() throws Exception {
        List<String> sounds = Host.sounds();
        // An empty sound record makes get(-1) throw, so at least one sound must have played.
        return sounds.get(sounds.size() - 1);
    }

    private static int background(ImageView view) {
        // Any background that is not a ColorDrawable fails here with a ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void rightPickTurnsGreenCheersAndAsksAgainWrongPickSoundsWrong() throws Exception {
        Set<Integer> shown = new HashSet<>();
        for (ImageView image : quiz.imageViews) {
            shown.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Four distinct resource ids mean that no image is shown twice.
        assertEquals(4, shown.size());
        assertEquals(askedSound(quiz.questionIndex), lastSound());
        // The question's sound has ended, and its repeat is due while the cheer plays.
        Host.idle(1500);

        int right = correctImage();
        // (right + 1) % 4 is always a wrong image; for example, 3 wraps to 0.
        quiz.imageViews[(right + 1) % 4].performClick();
        assertEquals("wrong2", lastSound());

        int asked = quiz.questionIndex;
        quiz.imageViews[right].performClick();
        assertEquals(Color.GREEN, background(quiz.imageViews[right]));
        assertTrue(lastSound().startsWith("cheer"));
        assertFalse(quiz.checkButton.isClickable());
        int soundsBefore = Host.sounds().size();
        // For 1900 ms after the right pick nothing new plays, so the repeat that fell due is held
        // back.
        Host.idle(1900);
        assertEquals(Host.sounds().toString(), soundsBefore, Host.sounds().size());
        // At 2100 ms the highlight clears, checking is allowed again, and the next question's
        // sound has played.
        Host.idle(200);
        assertEquals(Color.TRANSPARENT, background(quiz.imageViews[right]));
        assertTrue(quiz.checkButton.isClickable());
        assertEquals(askedSound(quiz.questionIndex), lastSound());

        quiz.newQuestionButton.performClick();
        assertEquals(askedSound(quiz.questionIndex), lastSound());
    }

    @Test
    public void unansweredQuestionIsHeardAgainAfterAPause() throws Exception {
        // The sound lasts 300 ms, then a pause of three seconds.
        Host.idle(3400);
        // The opening sound and one repeat.
        assertEquals(2, Host.sounds().size());
        quiz.checkButton.performClick();
        // The check button replays the question at once, without waiting for the pause.
        assertEquals(3, Host.sounds().size());
        assertEquals(askedSound(quiz.questionIndex), lastSound());
    }

    @Test
    public void pressedImageIsHighlightedUntilReleased() {
        ImageView image = quiz.imageViews[2];
        long t = SystemClock.uptimeMillis();
        // A press at (5, 5) lands inside the view, and the press and the release share a down
        // time.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Color.YELLOW, background(image));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(Color.TRANSPARENT, background(image));
    }
}
