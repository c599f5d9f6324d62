/*
 * Runs a flag-to-name round. Four names are picked and shown as text on four transparent buttons,
 * then one is chosen at random as the answer and its flag drawable is shown in the image view.
 * onCreate must call init before setFlags, because setFlags writes to the buttons that init looks
 * up. It must call setFlags before setFlagWin, because setFlagWin reads the four picked names.
 * Each picked name is used as both a drawable and a string resource name.
 */
package belrivo.logo.football;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import belrivo.logo.football.utils.Commons;

public class QuizFlagToName extends SuperQuiz {
	private ImageView mNomeNazione;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_flag_to_name);
		init();
		setFlags();
		setFlagWin();
		setCounterTimer(false);
	}

	protected void setFlagWin() {
		// Math.random() returns a value in [0,1), so number is 0 to 3; for example, 0.6 gives 2.4,
		// which is cast to 2, the third slot.
		int number = (int) (Math.random() * 4);
		switch (number) {
		case 0:
			rightAswer = mNameFlag1;
			// The name is looked up among this package's drawables; getIdentifier returns 0 if
			// there is no such resource.
			final int nameResourceID = getResources().getIdentifier(
					mNameFlag1, "drawable", getApplicationInfo().packageName);
			mNomeNazione.setImageResource(nameResourceID);
			break;
		case 1:
			rightAswer = mNameFlag2;
			final int nameResourceID1 = getResources().getIdentifier(
					mNameFlag2, "drawable", getApplicationInfo().packageName);
			mNomeNazione.setImageResource(nameResourceID1);
			break;
		case 2:
			rightAswer = mNameFlag3;
			final int nameResourceID2 = getResources().getIdentifier(
					mNameFlag3, "drawable", getApplicationInfo().packageName);
			mNomeNazione.setImageResource(nameResourceID2);
			break;
		case 3:
			rightAswer = mNameFlag4;
			final int nameResourceID3 = getResources().getIdentifier(
					mNameFlag4, "drawable", getApplicationInfo().packageName);
			mNomeNazione.setImageResource(nameResourceID3);
			break;
		}
		// Removes all four picks and adds back only the answer, so after the round history keeps
		// the answer but not the three wrong choices.
		history.remove(mNameFlag1);
		history.remove(mNameFlag2);
		history.remove(mNameFlag3);
		history.remove(mNameFlag4);
		history.add(rightAswer);
	}

	@Override
	protected void setFlags() {
		// Each later search in this method receives history with this round's earlier picks
		// already added.
		mNameFlag1 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag1);
		// Transparent background, so each button shows only its country name text.
		mButtonUno.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		mButtonUno.setText(getString(getResources().getIdentifier(mNameFlag1,
				"string", getApplicationInfo().packageName)));

		mNameFlag2 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag2);
		mButtonDue.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		mButtonDue.setText(getString(getResources().getIdentifier(mNameFlag2,
				"string", getApplicationInfo().packageName)));

		mNameFlag3 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag3);
		mButtonTre.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		mButtonTre.setText(getString(getResources().getIdentifier(mNameFlag3,
				"string", getApplicationInfo().packageName)));

		mNameFlag4 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag4);
		mButtonQuattro.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		mButtonQuattro.setText(getString(getResources().getIdentifier(
				mNameFlag4, "string", getApplicationInfo().packageName)));

	}

	@Override
	protected void init() {
		super.init();
		mNomeNazione = (ImageView) findViewById(R.id.nome_nazione);
	}

	@Override
	protected int getDrawableX(final Button button) {
		// Clears the name text so the returned mark drawable stands alone; the _mod drawables
		// differ from the ones QuizNameToFlag returns.
		button.setText("");
		return R.drawable.croix_mod;
	}

	@Override
	protected int getDrawableY(final Button button) {
		button.setText("");
		return R.drawable.valider_mod;
	}

	/**
	 * Does nothing here; this class keeps no lives.
	 */
	@Override
	protected void decrLife(final boolean finish) {
		
	}
}
