/*
 * Shows a consonant chart as two blocks of square buttons, four rows each, separated by a
 * one-pixel vertical rule. Everything is sized from the display's shorter and longer sides. Each
 * onResume measures the screen, removes the buttons from the previous pass and builds the chart
 * again. A tap finds which button was pressed and opens MainActivity at that consonant. The
 * consonant's position in the chart is offset by the length of SymbolTables.baseSymbols.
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

public class VyanjanActivity extends Activity implements View.OnClickListener {

    /**
     * One DisplayMetrics object, filled again by getMetrics on each create and resume.
     */
    public DisplayMetrics metrics;
    public int longerSide,shorterSide;
    /**
     * Buttons from the latest layout pass. onClick matches against them, and the next pass removes
     * them.
     */
    Button[] letterButtons;


    public VyanjanActivity() {

        metrics= new DisplayMetrics();
        // The layout fills 5+5+5+5 buttons on the left and 5+4+4+3 on the right, 36 in all. Both
        // this array and SymbolTables.consonants need at least 36 entries.
        letterButtons = new Button[SymbolTables.consonants.length];

    }
    /**
     * A title band of shorterSide/7 sits on top. Each button edge is the smaller of a twelfth of
     * the long side and a fifth of the space left below the title. With 1280x720: the title is
     * 102, the cell height is 123, and side = min(106, 123) = 106.
     */
    public void layoutLetterChart(){


        RelativeLayout.LayoutParams params;
        TextView vyanjanTitle=findViewById(R.id.vyanjantitle);


        params = (RelativeLayout.LayoutParams) vyanjanTitle.getLayoutParams();
        params.topMargin = 0;
        params.width = longerSide;
        params.height = shorterSide/7;
        vyanjanTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);
        int cellHeight=(shorterSide-params.height)/5;    // 5 rows below the title
        // 12* side =12 columns
        int side=Math.min(longerSide/12,cellHeight);

        RelativeLayout vyanjanRegion = findViewById(R.id.vyanjanchart);
        // Without this, each resume would add another set of buttons on top of the old ones,
        // because the content view is set only in onCreate.
        for(int i=0;i<letterButtons.length;i++) {
            if(letterButtons[i]!=null) {
                vyanjanRegion.removeView(letterButtons[i]);
            }
        }


        int buttonCountPerLine[]={5, 5, 5, 5};
        int rightButtonCountPerLine[]={5,4,4,3};

        int rowTop=params.height;
        int rowLeft;
        // Shared by both halves, so the right half continues from consonant 20 after the left
        // half's 5+5+5+5.
        int consonant=0;  // index into the consonant list
        // Width of a left row: five buttons plus four gaps of side/8. With side 106 this is 530 +
        // 53 = 583.
        int totalSideInRow=5*side+4*side/8;
        // separate the right-half symbols with a divider line
        // not a button
        int dividerheight=35*side/8;
        // Centres the four-row block in the space below the title. With the numbers above: 102 +
        // (720-102-463)/2 = 179.
        int rightRowTop=rowTop+(shorterSide-rowTop-dividerheight)/2;
        int rightLeftStart= longerSide/2;
        // both halves start at the same height
        rowTop=rightRowTop;

        // left half: rows centred in the left half of the screen
        for (int i=0,row=0;row<4;row++) {

            // Centres the row in the left half: (640-583)/2 = 28 on a 1280-wide screen.
            rowLeft=(longerSide/2-totalSideInRow)/2;
            for(int n=0;n < buttonCountPerLine[row];n++) {

                letterButtons[i]=new Button(this);

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.width=side;
                params.height=side;
                params.topMargin=rowTop;
                params.leftMargin = rowLeft;
                // Moves one button plus one side/8 gap to the right (106 + 13 = 119 with side
                // 106).
                rowLeft=rowLeft+side+side/8;
                letterButtons[i].setBackgroundResource(R.drawable.butvisible);
                letterButtons[i].setTextColor(Color.BLUE);
                letterButtons[i].setText(SymbolTables.consonants[consonant++]);
                letterButtons[i].setOnClickListener(this);

                letterButtons[i].setTypeface(SplashScreen.font);
                letterButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);
                vyanjanRegion.addView(letterButtons[i], params);
                i++;

            }

            // line adjustment for final vertical grouping
            rowTop=rowTop+side+side/8;
        }

        //add divider line
        TextView verticalRule = new TextView(this);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = 1;  // in px
        params.height = dividerheight;
        params.leftMargin=longerSide/2;
        params.topMargin=rightRowTop;
        verticalRule.setBackgroundColor(Color.BLACK);
        vyanjanRegion.addView(verticalRule, params);


        // right half: rows of rightButtonCountPerLine centred in the right half
        for (int i=consonant,row=0;row<4;row++) {
            // Centres a row of k buttons and k-1 gaps inside the right half. For example, k = 3
            // and side 106 gives width 318 + 26 = 344, so the row starts at (640-344)/2 + 640 =
            // 788.
            rowLeft=( (longerSide/2)-(rightButtonCountPerLine[row]*side+(rightButtonCountPerLine[row]-1)*side/8))/2+rightLeftStart;
            for(int n=0;n < rightButtonCountPerLine[row];n++) {

                letterButtons[i]=new Button(this);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.width=side;
                params.height=side;
                params.topMargin=rightRowTop;
                params.leftMargin = rowLeft;
                rowLeft=rowLeft+side+side/8;
                letterButtons[i].setBackgroundResource(R.drawable.butvisible);
                letterButtons[i].setTextColor(Color.BLUE);
                letterButtons[i].setText(SymbolTables.consonants[consonant++]);
                letterButtons[i].setOnClickListener(this);
                letterButtons[i].setTypeface(SplashScreen.font);
                letterButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);

                vyanjanRegion.addView(letterButtons[i], params);
                i++;


            }
            // Uses the same step as the left half, so the rows line up across the divider.
            rightRowTop=rightRowTop+side+side/8;
        }


    }

    @Override
    public void onClick(View v) {

        // The button index equals its consonant index, because both layout loops fill the array in
        // consonant order. So button 0 opens MainActivity at baseSymbols.length.
        for(int i=0;i<letterButtons.length;i++) {
            if(v==letterButtons[i]) {


                MainActivity.currentIndex=i+SymbolTables.baseSymbols.length;//vyanjan start after the base symbols
                MainActivity.subIndex=0;
                MainActivity.autoPlay=false;

                Intent vyanjanIntent=new Intent(this, MainActivity.class);
                startActivity(vyanjanIntent);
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


        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        shorterSide=metrics.heightPixels;
        longerSide=metrics.widthPixels;
        if(longerSide<shorterSide){
            longerSide=shorterSide;
            shorterSide=metrics.widthPixels;
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onResume() {
        super.onResume();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        shorterSide=metrics.heightPixels;
        longerSide=metrics.widthPixels;
        if(longerSide<shorterSide){
            longerSide=shorterSide;
            shorterSide=metrics.widthPixels;
        }
        // The size is measured again first, so a change in orientation or size since the last pass
        // is reflected in the rebuilt chart.
        layoutLetterChart();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // no options menu
        return false;
    }
}
