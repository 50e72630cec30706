/*
 * A full-screen main menu that stacks six buttons vertically, sized from the display's shorter
 * side. Each button starts another activity. Before launching, most click handlers write static
 * fields of the target class (MainActivity or LevelActivity), so the clicked button decides how
 * that screen is set up. onCreate records the screen size. onResume measures the screen again,
 * reloads the layout so the buttons are fresh, and then positions and wires them.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelvirex.varnmalamatch.LevelActivity;

public class VarnmalaScreen extends Activity {

    /**
     * Pixel lengths of the display's longer and shorter sides, whatever the orientation. They are
     * set in onCreate and onResume before layoutMenuButtons reads shorterSide.
     */
    private int longerSide, shorterSide;

    /**
     * Must run after setContentView, since it looks the buttons up by id. It edits each button's
     * existing LayoutParams in place, stacking the buttons with a running topMargin.
     */
    void layoutMenuButtons(){
        Button swarMenuButton = findViewById(R.id.swarmenu);
        Button vyanjanMenuButton = findViewById(R.id.vyanjanmenu);
        Button learnMenuButton = findViewById(R.id.learnmenu);
        Button quizMenuButton = findViewById(R.id.quizmenu);
        Button autoPlayButton = findViewById(R.id.autoplaymenu);
        Button playGameButton = findViewById(R.id.playmenu);

        int menuWidth, menuHeight, gapHeight, topMargin;
        RelativeLayout.LayoutParams params;

        // With shorterSide 720: topMargin 72, menuHeight 72, gapHeight 36, so each button moves
        // the next one 108 px down.
        topMargin=shorterSide/10;
        menuHeight=shorterSide/10;
        // Keeps the button at a 797:119 width-to-height ratio. Multiplying before dividing avoids
        // early truncation, e.g. 797*72/119 = 482.
        menuWidth=797*menuHeight/119;
        gapHeight=shorterSide/20;
        params = (RelativeLayout.LayoutParams) swarMenuButton.getLayoutParams();
        params.topMargin = topMargin;
        params.width = menuWidth;
        params.height = menuHeight;
        topMargin+=menuHeight+gapHeight;
        swarMenuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent swarIntent = new Intent(VarnmalaScreen.this,SwarActivity.class);
                        startActivity(swarIntent);

                       }
                }
        );


        params = (RelativeLayout.LayoutParams) vyanjanMenuButton.getLayoutParams();
        params.topMargin = topMargin;
        params.width = menuWidth;
        params.height = menuHeight;
        topMargin+=menuHeight+gapHeight;

        vyanjanMenuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent vyanjanIntent = new Intent(VarnmalaScreen.this,VyanjanActivity.class);
                        startActivity(vyanjanIntent);

                    }
                }
        );

        params = (RelativeLayout.LayoutParams) learnMenuButton.getLayoutParams();
        params.topMargin = topMargin;
        params.width = menuWidth;
        params.height = menuHeight;
        topMargin+=menuHeight+gapHeight;
        learnMenuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.currentIndex=0;    // symbol index
                        MainActivity.subIndex=0;        // subindex within a given symbol
                        // Learn and Auto Play both open MainActivity at index 0. They differ only
                        // in the autoPlay value written here.
                        MainActivity.autoPlay=false;
                        Intent learnIntent = new Intent(VarnmalaScreen.this, MainActivity.class);
                        startActivity(learnIntent);
                    }
                }
        );

        params = (RelativeLayout.LayoutParams) quizMenuButton.getLayoutParams();
        params.topMargin = topMargin;
        params.width = menuWidth;
        params.height = menuHeight;
        topMargin+=menuHeight+gapHeight;
        quizMenuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // autoPlay is not written here, so it keeps the value left by the last
                        // Learn or Auto Play click.
                        MainActivity.currentIndex=0;
                        MainActivity.subIndex=0;
                        Intent quizIntent = new Intent(VarnmalaScreen.this, QuizActivity.class);
                        startActivity(quizIntent);
                    }
                }
        );

        // The play button is the last one in the running stack, so topMargin is not advanced after
        // it.
        params = (RelativeLayout.LayoutParams) playGameButton.getLayoutParams();
        params.topMargin = topMargin;
        params.width = menuWidth;
        params.height = menuHeight;
        playGameButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the game gets a single level made of all symbols
                        LevelActivity.levelWords=SymbolTables.allSymbols;
                        // levelData gets one row, and that row is the same array object as
                        // levelWords, not a copy.
                        LevelActivity.levelData= new String[1][];
                        LevelActivity.levelData[0]=LevelActivity.levelWords;
                        LevelActivity.textMode=true;
                        LevelActivity.saveSlot=0;
                        Intent gameIntent = new Intent(VarnmalaScreen.this,LevelActivity.class);
                        startActivity(gameIntent);

                    }
                }
        );

        params = (RelativeLayout.LayoutParams) autoPlayButton.getLayoutParams();
        // topMargin was not advanced after the play button, so adding one gap and one height puts
        // this button exactly one step below it (612 px when shorterSide is 720).
        params.topMargin = topMargin+gapHeight+menuHeight;
        params.width = menuWidth;
        params.height = menuHeight;
        autoPlayButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MainActivity.currentIndex=0;
                        MainActivity.subIndex=0;
                        MainActivity.autoPlay=true;
                        Intent autoplayIntent=new Intent(VarnmalaScreen.this, MainActivity.class);
                        startActivity(autoplayIntent);

                    }
                }
        );

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_varnmala);
        DisplayMetrics metrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        shorterSide=metrics.heightPixels;
        longerSide=metrics.widthPixels;
        // Swaps the values so shorterSide holds the smaller dimension. For example, a portrait
        // 720x1280 screen first gives shorterSide 1280 and longerSide 720, and ends as 720 and
        // 1280.
        if(longerSide<shorterSide){
            longerSide=shorterSide;
            shorterSide=metrics.widthPixels;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        DisplayMetrics metrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        shorterSide=metrics.heightPixels;
        longerSide=metrics.widthPixels;
        if(longerSide<shorterSide){
            longerSide=shorterSide;
            shorterSide=metrics.widthPixels;
        }
        // Inflating the layout again on every resume gives new buttons with their default params.
        // layoutMenuButtons then sizes them from the size just measured.
        setContentView(R.layout.activity_varnmala);
        layoutMenuButtons();

    }


}
