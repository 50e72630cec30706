/*
 * Opens the launcher under Robolectric and checks the font it loads, the screens its menus open
 * and the static state they leave for the next screen.
 */
package com.pelvirex.hindi.varnmala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.pelvirex.varnmalamatch.LevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private SplashScreen splash;

    @Before
    public void setUp() {
        Host.install();
        splash = Host.launch();
    }

    @Test
    public void launcherLoadsTheFontAndOpensEachMenu() {
        // font is static and set in SplashScreen.onCreate, so Host.launch alone fills it.
        assertNotNull(SplashScreen.font);
        assertEquals("Varnmala", ((Button) splash.findViewById(R.id.varnmalamenu)).getText().toString());
        // Host.tap reads the next started screen after each tap, so the three menus are checked
        // one by one from the same launcher.
        assertEquals(VarnmalaScreen.class, Host.tap(splash, R.id.varnmalamenu).getClass());
        assertEquals(ChartActivity.class, Host.tap(splash, R.id.barahkhadimenu).getClass());
        assertEquals(AboutAppActivity.class, Host.tap(splash, R.id.aboutmenu).getClass());
    }

    @Test
    public void varnmalaMenuOpensEachScreen() {
        VarnmalaScreen menu = Host.tap(splash, R.id.varnmalamenu);
        assertEquals(SwarActivity.class, Host.tap(menu, R.id.swarmenu).getClass());
        assertEquals(VyanjanActivity.class, Host.tap(menu, R.id.vyanjanmenu).getClass());
        assertEquals(QuizActivity.class, Host.tap(menu, R.id.quizmenu).getClass());
        assertEquals(MainActivity.class, Host.tap(menu, R.id.autoplaymenu).getClass());
        // The autoplay and learn menus set the static MainActivity.autoPlay to true and to false,
        // and the value stays set after the menu has opened the screen.
        assertTrue(MainActivity.autoPlay);
        assertEquals(MainActivity.class, Host.tap(menu, R.id.learnmenu).getClass());
        assertFalse(MainActivity.autoPlay);
        assertEquals(LevelActivity.class, Host.tap(menu, R.id.playmenu).getClass());
        // The play menu hands LevelActivity the very allSymbols array, not a copy, and save slot
        // 0.
        assertSame(SymbolTables.allSymbols, LevelActivity.levelWords);
        assertEquals(0, LevelActivity.saveSlot);
    }

    @Test
    public void aboutShowsTheHelpText() {
        AboutAppActivity about = Host.tap(splash, R.id.aboutmenu);
        // Only the start and one line of the help text are checked, so other lines can change
        // freely.
        String text = ((TextView) about.findViewById(R.id.aboutvarnmala)).getText().toString();
        assertTrue(text.startsWith("Varnmala (Hindi Alphabets)"));
        assertTrue(text.contains("Word Quiz: Find a letter in a word from sound of the letter."));
    }
}
