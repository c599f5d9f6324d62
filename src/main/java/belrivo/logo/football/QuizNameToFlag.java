/*
 * Runs a name-to-flag round. Four names are picked and their flag drawables become the backgrounds
 * of four buttons, then one is chosen at random as the answer and its name text is shown in the
 * text view. onCreate calls init, setFlags and setFlagWin in that order, because each step needs
 * the views or names set by the one before. It then calls setCounterTimer with true, where the
 * flag-to-name mode passes false.
 */
package belrivo.logo.football;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import belrivo.logo.football.utils.Commons;

public class QuizNameToFlag extends SuperQuiz {
	private TextView mNomeNazione;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		init();
		setFlags();
		setFlagWin();
		setCounterTimer(true);
	}

	protected void setFlagWin() {
		// number ranges from 0 to 3, since Math.random() is below 1; for example, 0.3 times 4 is
		// 1.2, which selects the second slot.
		int number = (int) (Math.random() * 4);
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
		// The three wrong picks leave history again and only the answer stays, so the wrong picks
		// are not kept as used.
		history.remove(mNameFlag1);
		history.remove(mNameFlag2);
		history.remove(mNameFlag3);
		history.remove(mNameFlag4);
		history.add(rightAswer);
	}

	@Override
	protected void setFlags() {
		// Each pick is added to history before the next search, so every search receives this
		// round's earlier picks.
		mNameFlag1 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag1);
		int nameResourceID = getResources().getIdentifier(mNameFlag1,
				"drawable", getApplicationInfo().packageName);
		// The flag image becomes the button's entire background; no text is set.
		mButtonUno.setBackgroundResource(nameResourceID);

		mNameFlag2 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag2);
		nameResourceID = getResources().getIdentifier(mNameFlag2, "drawable",
				getApplicationInfo().packageName);
		mButtonDue.setBackgroundResource(nameResourceID);

		mNameFlag3 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag3);
		nameResourceID = getResources().getIdentifier(mNameFlag3, "drawable",
				getApplicationInfo().packageName);
		mButtonTre.setBackgroundResource(nameResourceID);

		mNameFlag4 = Commons.getInstance().searchFlag(this, history, mMode);
		history.add(mNameFlag4);
		nameResourceID = getResources().getIdentifier(mNameFlag4, "drawable",
				getApplicationInfo().packageName);
		mButtonQuattro.setBackgroundResource(nameResourceID);
	}

	@Override
	protected void init() {
		super.init();
		mNomeNazione = (TextView) findViewById(R.id.nome_nazione);
		// The question name uses the same typeface field as the other quiz views.
		mNomeNazione.setTypeface(mTypeface);
	}

	@Override
	protected int getDrawableX(final Button button) {
		// Clears any button text so that only the cross drawable shows.
		button.setText("");
		return R.drawable.croix;
	}

	@Override
	protected int getDrawableY(final Button button) {
		button.setText("");
		return R.drawable.valider;
	}

	/**
	 * Does nothing here; lives exist only in survival mode.
	 */
	@Override
	protected void decrLife(final boolean finish) {
		
	}
}
