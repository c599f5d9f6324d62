/*
 * Survival variant of the name-to-flag round: flags go on the button backgrounds and the answer's
 * name goes in the text view. It adds three lives, shown by three images. decrLife hides one image
 * per call. When lives reach zero, or when it is called with finish set, decrLife shows a
 * non-cancelable score dialog whose OK saves the record and closes the activity. setFlags ends the
 * game as soon as searchFlag returns null for any slot. Unlike the other two modes, onCreate makes
 * no setCounterTimer call.
 */
package belrivo.logo.football;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import belrivo.logo.football.utils.Commons;
import belrivo.logo.football.utils.CustomTypefaceSpan;

public class QuizSurvival extends SuperQuiz {
	private TextView mNomeNazione;
	private ImageView mProgress1;
	private ImageView mProgress2;
	private ImageView mProgress3;
	/**
	 * Lives left: 3 after init, falling to 0. Zero also marks game over, which makes later
	 * decrLife calls return at once.
	 */
	private int mLife;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.survival);
		// init must run first, because it sets mLife and the progress views that setFlags can
		// reach through decrLife.
		init();
		setFlags();
		setFlagWin();
	}

	protected void setFlagWin() {
		int number = (int) (Math.random() * 4);
		// A null flag means setFlags found none for that slot or any later one, so the index falls
		// back to the last slot with a flag. With none at all there is no question to set.
		if(mNameFlag1 == null) return;
		// The checks run from the highest slot down, so a fallback can cascade. For example, with
		// only flags 1 and 2 present and number 3, this line gives 2, the next gives 1, and slot 2
		// is then kept.
		if(mNameFlag4 == null && number == 3) number--;
		if(mNameFlag3 == null && number == 2) number--;
		if(mNameFlag2 == null && number == 1) number--;
		switch (number) {
		case 0:
			rightAswer = mNameFlag1;
			mNomeNazione.setText(getString(getResources().getIdentifier(
					mNameFlag1, "string", getApplicationInfo().packageName)));
			break;
		case 1:
			rightAswer = mNameFlag2;
			mNomeNazione.setText(getString(getResources().getIdentifier(
					mNameFlag2, "string", getApplicationInfo().packageName)));
			break;
		case 2:
			rightAswer = mNameFlag3;
			mNomeNazione.setText(getString(getResources().getIdentifier(
					mNameFlag3, "string", getApplicationInfo().packageName)));
			break;
		case 3:
			rightAswer = mNameFlag4;
			mNomeNazione.setText(getString(getResources().getIdentifier(
					mNameFlag4, "string", getApplicationInfo().packageName)));
			break;
		}
		// Only the answer remains in history; the other picks of this round are removed again.
		history.remove(mNameFlag1);
		history.remove(mNameFlag2);
		history.remove(mNameFlag3);
		history.remove(mNameFlag4);
		history.add(rightAswer);
	}

	@Override
	protected void setFlags() {
		mNameFlag1 = Commons.getInstance().searchFlag(this, history, mMode);
		// finish is true, so the first missing flag ends the game at once. Later null slots still
		// call decrLife, but it returns early because mLife is then 0.
		if(mNameFlag1 == null) decrLife(true);
		else {
			history.add(mNameFlag1);
			int nameResourceID = getResources().getIdentifier(mNameFlag1,
					"drawable", getApplicationInfo().packageName);
			mButtonUno.setBackgroundResource(nameResourceID);
		}

		mNameFlag2 = Commons.getInstance().searchFlag(this, history, mMode);
		if(mNameFlag2 == null) decrLife(true);
		else {
			history.add(mNameFlag2);
			int nameResourceID = getResources().getIdentifier(mNameFlag2,
					"drawable", getApplicationInfo().packageName);
			mButtonDue.setBackgroundResource(nameResourceID);
		}

		mNameFlag3 = Commons.getInstance().searchFlag(this, history, mMode);
		if(mNameFlag3 == null) decrLife(true);
		else {
			history.add(mNameFlag3);
			int nameResourceID = getResources().getIdentifier(mNameFlag3,
					"drawable", getApplicationInfo().packageName);
			mButtonTre.setBackgroundResource(nameResourceID);
		}
		mNameFlag4 = Commons.getInstance().searchFlag(this, history, mMode);
		if(mNameFlag4 == null) decrLife(true);
		else {
			history.add(mNameFlag4);
			int nameResourceID = getResources().getIdentifier(mNameFlag4,
					"drawable", getApplicationInfo().packageName);
			mButtonQuattro.setBackgroundResource(nameResourceID);
		}
	}

	@Override
	protected void init() {
		super.init();
		// Three lives, one for each progress image looked up below.
		mLife = 3;
		mNomeNazione = (TextView) findViewById(R.id.nome_nazione);
		mProgress1 = (ImageView) findViewById(R.id.progress1);
		mProgress2 = (ImageView) findViewById(R.id.progress2);
		mProgress3 = (ImageView) findViewById(R.id.progress3);
		mNomeNazione.setTypeface(mTypeface);
	}

	@Override
	protected int getDrawableX(final Button button) {
		button.setText("");
		return R.drawable.croix;
	}

	@Override
	protected int getDrawableY(final Button button) {
		button.setText("");
		return R.drawable.valider;
	}

	@Override
	protected void decrLife(final boolean finish) {
		// The game has already ended and shown its dialog.
		if(mLife == 0) return;
		--mLife;
		// Images are hidden from last to first: going from 3 to 2 hides progress3, 2 to 1 hides
		// progress2, and 1 to 0 hides progress1.
		switch (mLife){
		case 0:	
			mProgress1.setVisibility(View.GONE);				
			break;
		case 1:
			mProgress2.setVisibility(View.GONE);
			break;
		case 2:
			mProgress3.setVisibility(View.GONE);	
			break;
		}
		// finish forces game over even when lives remain, and the images for those lives stay
		// visible.
		if(finish) mLife = 0;
		if(mLife == 0) {
			// Each win adds 3 and each loss subtracts 1; for example, 5 wins and 2 losses give 13.
			// The value is final so the OK listener can capture it.
			final int scores = win * 3 - lose;
			// The %score placeholder in the resource text is replaced with the number as plain
			// text.
			String title = getString(R.string.score).replace("%score", String.valueOf(scores));
			SpannableStringBuilder ssBuilser = new SpannableStringBuilder(title);         
			      
			CustomTypefaceSpan spanCustom = new CustomTypefaceSpan(Typeface.MONOSPACE.toString(), mTypeface);
			ssBuilser.setSpan(spanCustom, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			
			String ok = "OK";
			SpannableStringBuilder ssBuilserOk = new SpannableStringBuilder(ok);
			// The same span object also styles the OK label.
			ssBuilserOk.setSpan(spanCustom, 0, ok.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so OK is the only way out. OK copies the score to mScores, saves it
			// under QUIZSURVIVAL and finishes the activity.
			builder.setMessage(ssBuilser).setCancelable(false)
					.setPositiveButton(
							ssBuilserOk,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									mScores = scores;
									saveRecord(QUIZSURVIVAL);
									finish();
								}
							});
			final AlertDialog alert = builder.create();
			alert.show();
		}
	}
}
