/*
 * Builds the same two-half 20+16 grid of square buttons as the consonant chart, sized from the
 * screen and rebuilt on each onResume. Clickable cells take their labels from
 * SymbolTables.consonantsOnly in the order they are placed. The last cell of each of the first two
 * left rows is an extra white, non-clickable button labelled from SymbolTables.consonants. A tap
 * on a clickable cell writes its index into BarahKhadiActivity's static fields and starts that
 * activity.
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
 * Like VyanjanActivity, but it indexes SymbolTables.consonantsOnly and opens BarahKhadiActivity. Two
 * chart cells are shown without being clickable.
 */
public class VyanjanChartActivity extends Activity implements View.OnClickListener {

    public DisplayMetrics metrics;
    public int longerSide,shorterSide;
    /**
     * letterButtons holds only clickable cells; disabledButtons holds the two inert ones. Both are
     * removed before each rebuild.
     */
    Button[] letterButtons, disabledButtons;



    public VyanjanChartActivity() {

        metrics= new DisplayMetrics();
        // The layout fills 18 clickable cells on the left (20 minus the two disabled ones) and 16
        // on the right. consonantsOnly therefore needs at least 34 entries, and consonants at
        // least 10.
        letterButtons = new Button[SymbolTables.consonantsOnly.length];
        disabledButtons = new Button[2];  // last box of the first two rows, not clickable

    }
    /**
     * The sizing matches the consonant chart. On 1280x720 the title is 102, the side is 106 and
     * the rows start at 179. Here the clickable and inert cells are tracked separately.
     */
    public void layoutChartGrid(){

        RelativeLayout.LayoutParams params;
        TextView vyanjanTitle=findViewById(R.id.vyanjantitle);
        vyanjanTitle.setText("Click on any box to see barahkhadi for the letter");

        params = (RelativeLayout.LayoutParams) vyanjanTitle.getLayoutParams();
        params.topMargin = 0;
        params.width = longerSide;
        params.height = shorterSide/7;
        vyanjanTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);
        int cellHeight=(shorterSide-params.height)/5;    // 5 rows below the title
        // 12* side =12 columns
        int side=Math.min(longerSide/12,cellHeight);

        RelativeLayout layout = findViewById(R.id.vyanjanchart);

        for(int i=0;i<letterButtons.length;i++) {
            if(letterButtons[i]!=null) {

                layout.removeView(letterButtons[i]);

            }

        }
        // The inert cells are views added by this method too, so they must also be removed or they
        // would pile up on each resume.
        for(int i=0;i<disabledButtons.length;i++) {
            if(disabledButtons[i]!=null) {

                layout.removeView(disabledButtons[i]);

            }

        }

        int buttonCountPerLine[]={5, 5, 5, 5};
        int rightButtonCountPerLine[]={5,4,4,3};

        int rowTop=params.height;
        int rowLeft;
        // A single counter for both halves, so the right half carries on at index 18 of
        // letterButtons and consonantsOnly.
        int i=0;  // next index into letterButtons and consonantsOnly
        int totalSideInRow=5*side+4*side/8;
        // separate the right-half symbols with a divider line
        // not a button
        int dividerheight=35*side/8;
        // Vertically centres a block of four rows and three side/8 gaps below the title.
        int rightRowTop=rowTop+(shorterSide-rowTop-dividerheight)/2;
        int rightLeftStart= longerSide/2;
        // both halves start at the same height
        rowTop=rightRowTop;

        // left half: rows centred in the left half of the screen
        for (int row=0;row<4;row++) {

            rowLeft=(longerSide/2-totalSideInRow)/2;
            for(int n=0;n < buttonCountPerLine[row];n++) {

                // Grid cells 4 and 9 take their text from SymbolTables.consonants at that grid
                // position. i is not advanced, so consonantsOnly carries on without them.
                if(row<2&&n==4) {  // last box of the first two rows is shown but not clickable

                    // row is 0 or 1 here, which matches the two slots of disabledButtons.
                    disabledButtons[row]=new Button(this);

                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    params.width=side;
                    params.height=side;
                    params.topMargin=rowTop;
                    params.leftMargin = rowLeft;
                    rowLeft=rowLeft+side+side/8;
                    // A white background, black text, setClickable(false) and no listener set it
                    // apart from the blue-text butvisible cells and keep it out of onClick.
                    disabledButtons[row].setBackgroundColor(Color.WHITE);
                    disabledButtons[row].setTextColor(Color.BLACK);

                    disabledButtons[row].setTypeface(SplashScreen.font);
                    disabledButtons[row].setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);
                    disabledButtons[row].setClickable(false);
                    layout.addView(disabledButtons[row], params);
                    disabledButtons[row].setText(SymbolTables.consonants[row*5+n]);


                }else{

                    // For example, row 0 cells 0-3 use consonantsOnly[0..3], row 1 cells 0-3 use
                    // [4..7], and row 2 starts at [8].
                    letterButtons[i]=new Button(this);

                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    params.width=side;
                    params.height=side;
                    params.topMargin=rowTop;
                    params.leftMargin = rowLeft;
                    rowLeft=rowLeft+side+side/8;
                    letterButtons[i].setBackgroundResource(R.drawable.butvisible);
                    letterButtons[i].setTextColor(Color.BLUE);

                    letterButtons[i].setOnClickListener(this);
                    letterButtons[i].setTypeface(SplashScreen.font);
                    letterButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);
                    layout.addView(letterButtons[i], params);
                    letterButtons[i].setText(SymbolTables.consonantsOnly[i]);


                    i++;
                }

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
        layout.addView(verticalRule, params);


        // right half: rows of rightButtonCountPerLine centred in the right half
        for (int row=0;row<4;row++) {

            // Same centring as the left half, but it uses the row's own count from
            // rightButtonCountPerLine (5, 4, 4, 3) and is offset by half the long side.
            rowLeft=( (longerSide/2)-(rightButtonCountPerLine[row]*side+(rightButtonCountPerLine[row]-1)*side/8))/2+rightLeftStart;


            for(int n=0;n < rightButtonCountPerLine[row];n++) {

                // Right-half cells fill letterButtons[18..33] in order.
                letterButtons[i]=new Button(this);

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.width=side;
                params.height=side;
                params.topMargin=rightRowTop;
                params.leftMargin = rowLeft;
                rowLeft=rowLeft+side+side/8;
                letterButtons[i].setBackgroundResource(R.drawable.butvisible);
                letterButtons[i].setTextColor(Color.BLUE);
                letterButtons[i].setText(SymbolTables.consonantsOnly[i]);
                letterButtons[i].setOnClickListener(this);
                letterButtons[i].setTypeface(SplashScreen.font);
                letterButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height/2);

                layout.addView(letterButtons[i], params);
                i++;
            }
            rightRowTop=rightRowTop+side+side/8;
        }


    }

    @Override
    public void onClick(View v) {
        // Matches by identity. The button index is also its consonantsOnly index, because the
        // layout assigns both in the same order.
        for(int i=0;i<letterButtons.length;i++) {

            if(v==letterButtons[i]) {
                // For example, the first cell of the second left row is button 4, so
                // BarahKhadiActivity gets currentIndex 4 and savedIndex 0.
                BarahKhadiActivity.currentIndex=i;
                BarahKhadiActivity.savedIndex=0;
                Intent barahKhadiIntent=new Intent(this, BarahKhadiActivity.class);
                startActivity(barahKhadiIntent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses the consonant chart's layout file, which supplies the vyanjantitle and
        // vyanjanchart views used by layoutChartGrid.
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
        // The content view is set only in onCreate, so each resume re-measures and then relies on
        // layoutChartGrid removing the previous pass's buttons.
        layoutChartGrid();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // no options menu
        return false;
    }
}
