/*
 * Shows the start menu with three quiz modes and a records screen, each reachable by tapping
 * either its button or the layout around it. Choosing a quiz mode opens a dialog with a spinner of
 * difficulty entries. The chosen position is kept in selItem and sent as the "mode" int extra when
 * OK launches the quiz activity class that the menu handler passed in. The font loaded in onCreate
 * is held in a static field, so the menu, the dialog title span, the dialog buttons and the nested
 * spinner adapter can all use it.
 */
package belrivo.logo.football;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import belrivo.logo.football.utils.CustomTypefaceSpan;

public class FlagsWorldActivity extends Activity {

	/**
	 * Static because the nested CustomArrayAdapter is a static class with no outer instance, and
	 * it still needs this font. It is assigned in onCreate, before any dialog can be opened.
	 */
	private static Typeface mTypeface;
	/**
	 * A field rather than a local because the spinner listener writes it and the OK listener reads
	 * it. It is not reset between dialogs, so OK sends whatever position was reported last.
	 */
	private int selItem;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// Loaded once per onCreate from assets. Every later setTypeface call in this class,
		// including those in the adapter, uses this instance.
		mTypeface = Typeface.createFromAsset(getAssets(), "fonts/wanted.ttf");
		((TextView) findViewById(R.id.quiz)).setTypeface(mTypeface);
		((TextView) findViewById(R.id.flags)).setTypeface(mTypeface);

		Button start = (Button) findViewById(R.id.start);
		start.setTypeface(mTypeface);
		LinearLayout startLayout = (LinearLayout)findViewById(R.id.startLayout);
		// The same listener goes on the button and on its layout, so a tap anywhere in the row
		// starts the mode.
		View.OnClickListener listenerNameToFlag = new View.OnClickListener() {
			public void onClick(View v) {
				// This only opens the difficulty dialog; the quiz starts when OK is pressed there.
				viewCategory(QuizNameToFlag.class);
				
			}
		};
		start.setOnClickListener(listenerNameToFlag);
		startLayout.setOnClickListener(listenerNameToFlag);
		
		Button start2 = (Button) findViewById(R.id.start2);
		start2.setTypeface(mTypeface);
		LinearLayout startLayout2 = (LinearLayout)findViewById(R.id.startLayout2);
		View.OnClickListener listenerFlagToName = new View.OnClickListener() {
			public void onClick(View v) {
				viewCategory(QuizFlagToName.class);
			}
		};
		start2.setOnClickListener(listenerFlagToName);
		startLayout2.setOnClickListener(listenerFlagToName);

		Button start3 = (Button) findViewById(R.id.start3);
		start3.setTypeface(mTypeface);
		LinearLayout startLayout3 = (LinearLayout)findViewById(R.id.startLayout3);
		View.OnClickListener listenerSurvival = new View.OnClickListener() {
			public void onClick(View v) {
				viewCategory(QuizSurvival.class);
			}
		};
		start3.setOnClickListener(listenerSurvival);
		startLayout3.setOnClickListener(listenerSurvival);

		Button record = (Button) findViewById(R.id.record);
		record.setTypeface(mTypeface);
		LinearLayout recordLayout = (LinearLayout)findViewById(R.id.recordLayout);
		View.OnClickListener listenerRecord = new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the quiz modes, the records screen opens directly, with no difficulty
				// dialog.
				Intent intent = new Intent(FlagsWorldActivity.this,
						Record.class);
				startActivity(intent);
			}
		};
		record.setOnClickListener(listenerRecord);
		recordLayout.setOnClickListener(listenerRecord);
	}

	
	
	/**
	 * The dialog is shown first and then its spinner and buttons are wired up. Those views are
	 * looked up in the inflated dialogView, because they are not part of the activity layout.
	 * activity is final so the OK listener can capture it.
	 */
	private void viewCategory(final Class<?> activity) {		
		String title = getString(R.string.title_dialog_difficult);
		SpannableStringBuilder ssBuilser = new SpannableStringBuilder(title);         
		CustomTypefaceSpan spanCustom = new CustomTypefaceSpan(Typeface.MONOSPACE.toString(), mTypeface);
		// The span runs from 0 to title.length(), so the whole dialog title is drawn in the custom
		// font.
		ssBuilser.setSpan(spanCustom, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		final Dialog viewDialog = new Dialog(this);
        viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        viewDialog.setTitle(ssBuilser); 
        LayoutInflater factory = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent; setContentView on the next line attaches it to the dialog.
        View dialogView = factory.inflate(R.layout.dialog_spinner, null);
        viewDialog.setContentView(dialogView);
		viewDialog.show();
        
		Spinner spinnercategory = (Spinner) dialogView.findViewById(R.id.viewSpin);
		String[] array = getResources().getStringArray(R.array.difficult);
		
		CustomArrayAdapter<CharSequence> adapter 
			= new CustomArrayAdapter<CharSequence>(this, array);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnercategory.setAdapter(adapter);
		spinnercategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position is the zero-based index into the difficult array; for example, the
				// second entry gives 1, which later becomes the "mode" extra.
				selItem = position;		
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
	    });	 

		Button buttonOk = (Button) dialogView.findViewById(R.id.button_ok);
		buttonOk.setTypeface(mTypeface);
        buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { 
                	// Starts the class given to viewCategory with the current selItem, then
                	// dismisses the dialog.
                	Intent intent = new Intent(FlagsWorldActivity.this, activity);
         			intent.putExtra("mode", selItem);
         			startActivity(intent); 
         			viewDialog.dismiss();
                }
        });
        
        Button buttonCancel = (Button) dialogView.findViewById(R.id.button_cancel);
        buttonCancel.setTypeface(mTypeface);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { 
                	// Cancel only dismisses the dialog; selItem keeps its value for the next
                	// dialog.
                	viewDialog.dismiss();
                }
        });
	}
	
	 /**
	  * Shows each string-array entry in simple_list_item_1, centred, in black and in mTypeface,
	  * both in the closed spinner and in its drop-down list.
	  */
	 static class CustomArrayAdapter<T> extends ArrayAdapter<T> {	
		public CustomArrayAdapter(Context ctx, T[] objects) {
			super(ctx, android.R.layout.simple_list_item_1, objects);
		}

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	View v = super.getView(position, convertView, parent);
	    	// The cast holds because the root view of simple_list_item_1 is a TextView.
	    	TextView text = (TextView) v;
	    	text.setTypeface(mTypeface);
	    	text.setGravity(Gravity.CENTER);
	    	text.setTextColor(Color.BLACK);
	    	return v;
		}
		
		@Override
		  public View getDropDownView(int position, View convertView,
		      ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// text1 is the id of that same root TextView, so findViewById returns the view itself,
			// just as the cast does in getView.
			TextView text = (TextView) view.findViewById(android.R.id.text1);
	        text.setGravity(Gravity.CENTER);
	        text.setTextColor(Color.BLACK);
    		text.setTypeface(mTypeface);
		    return view;		   
		  }
	}
}
