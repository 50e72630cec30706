/*
 * Lays out the vowel chart on each resume from the measured screen, in the consonant chart's
 * layout retitled "Swar". onResume orders the two sides and calls layoutLetterChart, which drops
 * the previous buttons and adds one per SymbolTables.baseSymbols entry. onClick finds the tapped
 * button's index, sets MainActivity's static start position and opens it.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Chart of the vowel buttons in two centred rows. Tapping one opens MainActivity at that vowel.
 */
public class SwarActivity extends Activity implements View.OnClickListener {

    public DisplayMetrics metrics = new DisplayMetrics();
    public int longerSide, shorterSide;
    /**
     * Slots stay null until the first layout, which the removal loop allows for.
     */
    Button[] letterButtons = new Button[SymbolTables.baseSymbols.length];

    public void layoutLetterChart() {
        TextView swarTitle = findViewById(R.id.vyanjantitle);
        swarTitle.setText("Swar");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swarTitle.getLayoutParams();
        params.topMargin = 0;
        params.width = longerSide;
        params.height = shorterSide / 7;
        swarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height / 2);
        // Seven buttons, their six gaps of side/8 and some margin fit across.
        int side = Math.min(longerSide * 8 / 70, (shorterSide - params.height) / 3);

        RelativeLayout swarRegion = findViewById(R.id.vyanjanchart);
        // The chart is rebuilt on every resume, so the previous buttons go first.
        for (int i = 0; i < letterButtons.length; i++) {
            if (letterButtons[i] != null) {
                swarRegion.removeView(letterButtons[i]);
            }
        }

        // For a 1400 by 720 screen the title is 102 high and side is min(160, 206) = 160, so the
        // rows start at 102 + (720 - 102 - 320 - 20) / 2 = 241 and 421.
        int buttonCountPerLine[] = {7, 6};
        // Both rows are centred below the title.
        int rowTop = params.height + (shorterSide - params.height - 2 * side - side / 8) / 2;
        // The counts 7 and 6 must add up to letterButtons.length: more would run past the array,
        // and fewer would leave vowels without buttons.
        for (int i = 0, row = 0; row < 2; row++) {
            int count = buttonCountPerLine[row];
            // Each row is centred on its own: seven buttons of 160 start at 80, and six start at
            // (1400 - 960 - 100) / 2 = 170.
            int rowLeft = (longerSide - count * side - (count - 1) * side / 8) / 2;
            for (int n = 0; n < count; n++) {
                letterButtons[i] = new Button(this);
                params = new RelativeLayout.LayoutParams(side, side);
                params.topMargin = rowTop;
                params.leftMargin = rowLeft;
                rowLeft = rowLeft + side + side / 8;
                letterButtons[i].setBackgroundResource(R.drawable.butvisible);
                letterButtons[i].setTextColor(Color.BLUE);
                letterButtons[i].setText(SymbolTables.baseSymbols[i]);
                letterButtons[i].setOnClickListener(this);
                letterButtons[i].setTypeface(SplashScreen.font);
                letterButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, side / 2);
                swarRegion.addView(letterButtons[i], params);
                // i keeps counting across both rows, so the buttons take baseSymbols in order.
                i++;
            }
            rowTop = rowTop + side + side / 8;
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < letterButtons.length; i++) {
            // Buttons are matched by identity, so i is the tapped vowel's place in baseSymbols.
            if (v == letterButtons[i]) {
                // The vowels come first in MainActivity's index.
                MainActivity.currentIndex = i;
                MainActivity.subIndex = 0;
                // autoPlay is cleared so the learn screen stays at the chosen vowel instead of
                // stepping through every letter.
                MainActivity.autoPlay = false;
                startActivity(new Intent(this, MainActivity.class));
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vyanjan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        shorterSide = metrics.heightPixels;
        longerSide = metrics.widthPixels;
        // In portrait the two sides are swapped, so the chart lays out the same in either
        // orientation.
        if (longerSide < shorterSide) {
            longerSide = shorterSide;
            shorterSide = metrics.widthPixels;
        }
        layoutLetterChart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
