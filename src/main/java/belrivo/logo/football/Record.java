/*
 * Shows a screen of stored integer records. It inflates the record layout, applies one font asset
 * and a green text colour to the heading and label views, and binds thirty-six cell views into
 * fields. Each cell is then filled with an integer read from the private "record" preferences
 * store. The cells form three blocks of three rows by four columns, and each block reads its keys
 * under one prefix: recordName, recordFlag or recordSurvival. All work happens once in onCreate,
 * in a fixed order: layout, styling, lookups, font, values. Nothing is written back to the store.
 */
package belrivo.logo.football;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only activity. It keeps references only to the value cells; headings and labels are styled
 * through one-off lookups whose results are not stored.
 */
public class Record extends Activity {
    /**
     * Cell fields are named mPosition followed by block, row and column digits, matching layout
     * ids of the form position_block_row_column; for example mPosition231 is block 2, row 3,
     * column 1. Only onCreate assigns and uses them.
     */
    private TextView mPosition111;
    private TextView mPosition112;
    private TextView mPosition113;
    private TextView mPosition114;
    private TextView mPosition121;
    private TextView mPosition122;
    private TextView mPosition123;
    private TextView mPosition124;
    private TextView mPosition131;
    private TextView mPosition132;
    private TextView mPosition133;
    private TextView mPosition134;
    private TextView mPosition211;
    private TextView mPosition212;
    private TextView mPosition213;
    private TextView mPosition214;
    private TextView mPosition221;
    private TextView mPosition222;
    private TextView mPosition223;
    private TextView mPosition224;
    private TextView mPosition231;
    private TextView mPosition232;
    private TextView mPosition233;
    private TextView mPosition234;
    private TextView mPosition311;
    private TextView mPosition312;
    private TextView mPosition313;
    private TextView mPosition314;
    private TextView mPosition321;
    private TextView mPosition322;
    private TextView mPosition323;
    private TextView mPosition324;
    private TextView mPosition331;
    private TextView mPosition332;
    private TextView mPosition333;
    private TextView mPosition334;

    /**
     * Builds the whole screen in one pass. findViewById searches the content view, so every lookup
     * below depends on setContentView having run first; without it the lookups return null and the
     * first styling call throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.record);

        // The font is loaded from the app's assets once, and the same Typeface object is shared by
        // every styled view; createFromAsset throws if the asset is missing, which stops the
        // activity before anything shows. In the calls that follow, the headings title1, title2
        // and title3 get only the font. Their sub-headings titleN1 to titleN4 and the nine
        // position labels get both the font and the green colour. Each of those views is looked up
        // again for each call, and every lookup returns the same view.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/wanted.ttf");

        ((TextView) findViewById(R.id.title1)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title11)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title11)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title12)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title12)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title13)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title13)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title14)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title14)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title2)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title21)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title21)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title22)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title22)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title23)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title23)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title24)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title24)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title3)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title31)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title31)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title32)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title32)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title33)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title33)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.title34)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.title34)).setTextColor(getResources().getColor(R.color.green));

        ((TextView) findViewById(R.id.position_1_1_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_1_1_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_1_2_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_1_2_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_1_3_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_1_3_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_2_1_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_2_1_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_2_2_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_2_2_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_2_3_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_2_3_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_3_1_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_3_1_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_3_2_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_3_2_label)).setTextColor(getResources().getColor(R.color.green));
        ((TextView) findViewById(R.id.position_3_3_label)).setTypeface(mTypeface);
        ((TextView) findViewById(R.id.position_3_3_label)).setTextColor(getResources().getColor(R.color.green));

        // Each group of twelve lookups binds one block of cells in row order, columns 1 to 4. The
        // casts assume the layout declares these ids as TextView or a subclass. An id absent from
        // the layout leaves its field null and fails at the setTypeface call below.
        mPosition111 = (TextView) findViewById(R.id.position_1_1_1);
        mPosition112 = (TextView) findViewById(R.id.position_1_1_2);
        mPosition113 = (TextView) findViewById(R.id.position_1_1_3);
        mPosition114 = (TextView) findViewById(R.id.position_1_1_4);
        mPosition121 = (TextView) findViewById(R.id.position_1_2_1);
        mPosition122 = (TextView) findViewById(R.id.position_1_2_2);
        mPosition123 = (TextView) findViewById(R.id.position_1_2_3);
        mPosition124 = (TextView) findViewById(R.id.position_1_2_4);
        mPosition131 = (TextView) findViewById(R.id.position_1_3_1);
        mPosition132 = (TextView) findViewById(R.id.position_1_3_2);
        mPosition133 = (TextView) findViewById(R.id.position_1_3_3);
        mPosition134 = (TextView) findViewById(R.id.position_1_3_4);

        // Block 2 uses the same row and column order as block 1.
        mPosition211 = (TextView) findViewById(R.id.position_2_1_1);
        mPosition212 = (TextView) findViewById(R.id.position_2_1_2);
        mPosition213 = (TextView) findViewById(R.id.position_2_1_3);
        mPosition214 = (TextView) findViewById(R.id.position_2_1_4);
        mPosition221 = (TextView) findViewById(R.id.position_2_2_1);
        mPosition222 = (TextView) findViewById(R.id.position_2_2_2);
        mPosition223 = (TextView) findViewById(R.id.position_2_2_3);
        mPosition224 = (TextView) findViewById(R.id.position_2_2_4);
        mPosition231 = (TextView) findViewById(R.id.position_2_3_1);
        mPosition232 = (TextView) findViewById(R.id.position_2_3_2);
        mPosition233 = (TextView) findViewById(R.id.position_2_3_3);
        mPosition234 = (TextView) findViewById(R.id.position_2_3_4);

        // Block 3 completes the thirty-six cells, in the same order again.
        mPosition311 = (TextView) findViewById(R.id.position_3_1_1);
        mPosition312 = (TextView) findViewById(R.id.position_3_1_2);
        mPosition313 = (TextView) findViewById(R.id.position_3_1_3);
        mPosition314 = (TextView) findViewById(R.id.position_3_1_4);
        mPosition321 = (TextView) findViewById(R.id.position_3_2_1);
        mPosition322 = (TextView) findViewById(R.id.position_3_2_2);
        mPosition323 = (TextView) findViewById(R.id.position_3_2_3);
        mPosition324 = (TextView) findViewById(R.id.position_3_2_4);
        mPosition331 = (TextView) findViewById(R.id.position_3_3_1);
        mPosition332 = (TextView) findViewById(R.id.position_3_3_2);
        mPosition333 = (TextView) findViewById(R.id.position_3_3_3);
        mPosition334 = (TextView) findViewById(R.id.position_3_3_4);

        // Cells get the font only, not the green colour given to headings and labels, so their
        // text colour comes from the layout.
        mPosition111.setTypeface(mTypeface);
        mPosition112.setTypeface(mTypeface);
        mPosition113.setTypeface(mTypeface);
        mPosition114.setTypeface(mTypeface);
        mPosition121.setTypeface(mTypeface);
        mPosition122.setTypeface(mTypeface);
        mPosition123.setTypeface(mTypeface);
        mPosition124.setTypeface(mTypeface);
        mPosition131.setTypeface(mTypeface);
        mPosition132.setTypeface(mTypeface);
        mPosition133.setTypeface(mTypeface);
        mPosition134.setTypeface(mTypeface);

        mPosition211.setTypeface(mTypeface);
        mPosition212.setTypeface(mTypeface);
        mPosition213.setTypeface(mTypeface);
        mPosition214.setTypeface(mTypeface);
        mPosition221.setTypeface(mTypeface);
        mPosition222.setTypeface(mTypeface);
        mPosition223.setTypeface(mTypeface);
        mPosition224.setTypeface(mTypeface);
        mPosition231.setTypeface(mTypeface);
        mPosition232.setTypeface(mTypeface);
        mPosition233.setTypeface(mTypeface);
        mPosition234.setTypeface(mTypeface);

        mPosition311.setTypeface(mTypeface);
        mPosition312.setTypeface(mTypeface);
        mPosition313.setTypeface(mTypeface);
        mPosition314.setTypeface(mTypeface);
        mPosition321.setTypeface(mTypeface);
        mPosition322.setTypeface(mTypeface);
        mPosition323.setTypeface(mTypeface);
        mPosition324.setTypeface(mTypeface);
        mPosition331.setTypeface(mTypeface);
        mPosition332.setTypeface(mTypeface);
        mPosition333.setTypeface(mTypeface);
        mPosition334.setTypeface(mTypeface);


        // MODE_PRIVATE keeps the store private to this app. The name "record" must match the name
        // used when these values are saved; a different name opens a separate, empty store, and
        // every cell would show 0.
        SharedPreferences recordPref = getSharedPreferences("record", MODE_PRIVATE);

        // Values are read only here, so a value saved while this activity stays alive does not
        // appear until the activity is created again.
        if (recordPref != null) {
            // Each getInt falls back to 0 when the key is absent, so an empty store shows 0 in all
            // 36 cells. If a key holds a value that is not an int, getInt throws
            // ClassCastException. Concatenating with "" turns the int into a String; this matters
            // because setText(int) would treat the number as a string resource id. Example: a
            // stored recordName12 of 7 makes mPosition112 show "7".
            mPosition111.setText(recordPref.getInt("recordName11", 0) + "");
            mPosition112.setText(recordPref.getInt("recordName12", 0) + "");
            mPosition113.setText(recordPref.getInt("recordName13", 0) + "");
            // In each row, columns 1 to 3 append the row and column digits to the prefix
            // (recordName11 to recordName13 for row 1). Column 4 appends only the row digit, so
            // row 1 reads recordName1.
            mPosition114.setText(recordPref.getInt("recordName1", 0) + "");
            mPosition121.setText(recordPref.getInt("recordName21", 0) + "");
            mPosition122.setText(recordPref.getInt("recordName22", 0) + "");
            mPosition123.setText(recordPref.getInt("recordName23", 0) + "");
            mPosition124.setText(recordPref.getInt("recordName2", 0) + "");
            mPosition131.setText(recordPref.getInt("recordName31", 0) + "");
            mPosition132.setText(recordPref.getInt("recordName32", 0) + "");
            mPosition133.setText(recordPref.getInt("recordName33", 0) + "");
            mPosition134.setText(recordPref.getInt("recordName3", 0) + "");

            // Block 2 repeats the same key pattern under the recordFlag prefix. Columns 1 to 3 use
            // recordFlag plus the row and column digits, and column 4 uses recordFlag plus the row
            // digit.
            mPosition211.setText(recordPref.getInt("recordFlag11", 0) + "");
            mPosition212.setText(recordPref.getInt("recordFlag12", 0) + "");
            mPosition213.setText(recordPref.getInt("recordFlag13", 0) + "");
            mPosition214.setText(recordPref.getInt("recordFlag1", 0) + "");
            mPosition221.setText(recordPref.getInt("recordFlag21", 0) + "");
            mPosition222.setText(recordPref.getInt("recordFlag22", 0) + "");
            mPosition223.setText(recordPref.getInt("recordFlag23", 0) + "");
            mPosition224.setText(recordPref.getInt("recordFlag2", 0) + "");
            mPosition231.setText(recordPref.getInt("recordFlag31", 0) + "");
            mPosition232.setText(recordPref.getInt("recordFlag32", 0) + "");
            mPosition233.setText(recordPref.getInt("recordFlag33", 0) + "");
            mPosition234.setText(recordPref.getInt("recordFlag3", 0) + "");

            // Block 3 uses the recordSurvival prefix with the same pattern. Adding a row or column
            // would need four changes kept in step: a field, a layout lookup, a setTypeface call
            // and a key read here.
            mPosition311.setText(recordPref.getInt("recordSurvival11", 0) + "");
            mPosition312.setText(recordPref.getInt("recordSurvival12", 0) + "");
            mPosition313.setText(recordPref.getInt("recordSurvival13", 0) + "");
            mPosition314.setText(recordPref.getInt("recordSurvival1", 0) + "");
            mPosition321.setText(recordPref.getInt("recordSurvival21", 0) + "");
            mPosition322.setText(recordPref.getInt("recordSurvival22", 0) + "");
            mPosition323.setText(recordPref.getInt("recordSurvival23", 0) + "");
            mPosition324.setText(recordPref.getInt("recordSurvival2", 0) + "");
            mPosition331.setText(recordPref.getInt("recordSurvival31", 0) + "");
            mPosition332.setText(recordPref.getInt("recordSurvival32", 0) + "");
            mPosition333.setText(recordPref.getInt("recordSurvival33", 0) + "");
            // The last cell reads recordSurvival3, following the column 4 rule for row 3.
            mPosition334.setText(recordPref.getInt("recordSurvival3", 0) + "");
        }
    }
}
