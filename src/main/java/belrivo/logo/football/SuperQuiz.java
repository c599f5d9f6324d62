/*
 * Base activity for a four-choice quiz with a score, a countdown and saved best scores. init binds
 * the four answer buttons and the score and countdown views; a click counts as right when that
 * button's mNameFlagN equals rightAswer, which calls reset, and otherwise calls lose. Subclasses
 * load each question through setFlags and setFlagWin, pick button backgrounds through getDrawableY
 * and getDrawableX, and handle lives through decrLife. The score is win*3 - lose. When the timer
 * from setCounterTimer ends, a dialog shows the score and its OK saves a top-three record and
 * finishes the activity. init must run after the layout is set and before any click or timer,
 * since every other method uses the views it assigns.
 */
package belrivo.logo.football;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belrivo.logo.football.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Collections;

public abstract class SuperQuiz extends Activity {
	/**
	 * Quiz types passed to saveRecord to choose which set of record keys it reads and writes; only
	 * QUIZSURVIVAL is visible to subclasses.
	 */
	private static final int QUIZNAMETOFLAG = 1;
	private static final int QUIZFLAGTONAME = 2;
	protected static final int QUIZSURVIVAL = 3;

	// history
	protected ArrayList<String> history = new ArrayList<String>();
	/**
	 * Correct answer for the current question; mNameFlag1 to mNameFlag4 must be non-null by the
	 * time their button can be clicked, because each click calls equals on them.
	 */
	protected String rightAswer;

	protected Button mButtonUno;
	protected Button mButtonDue;
	protected Button mButtonTre;
	protected Button mButtonQuattro;
	
	private TextView mScore;
	protected TextView mProgress;
	
	/**
	 * Counts of right and wrong clicks; for example, 5 right and 2 wrong give a score of 5*3 - 2 =
	 * 13.
	 */
	protected int win;
	protected int lose;
	/**
	 * Final score, set in onFinish and read by saveRecord.
	 */
	protected int mScores;
	/**
	 * Taken from the "mode" intent extra; modes 0, 1 and 2 each have their own record keys, and
	 * any other value shares the keys that have no mode digit.
	 */
	protected int mMode;
	
	/**
	 * Answers shown on buttons one to four, in order, compared with rightAswer on click.
	 */
	protected String mNameFlag1;
	protected String mNameFlag2;
	protected String mNameFlag3;
	protected String mNameFlag4;

	protected Typeface mTypeface;
	
	// countTimer
	protected CountDownTimer countTimer;

	// manage button
	protected Handler mHandler = new Handler();
	
	/**
	 * Starts a 61-second countdown that updates mProgress once a second; the flag picks the
	 * name-to-flag or flag-to-name record table for the end-of-game save.
	 */
	protected void setCounterTimer(final boolean fromQuizNameToFlag) {
		countTimer = new CountDownTimer(61000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so 60998 ms remaining shows as 60.
				mProgress.setText("" + millisUntilFinished / 1000);
				// The red test must come first because any value under 10 also passes the under-20
				// test; at 20 seconds and above the colour is left as it was.
				if (millisUntilFinished / 1000 < 10) {
					mProgress.setTextColor(getResources().getColor(R.color.red));
				} else if (millisUntilFinished / 1000 < 20) {
					mProgress.setTextColor(getResources().getColor(R.color.yellow));
				}
			}

			@Override
			public void onFinish() {
				mProgress.setText("0");
				// Same formula as updateScore, kept in mScores so saveRecord can store it.
				mScores = (win*3) - lose;
				String title = getString(R.string.score).replace("%score", "" + mScores);
				SpannableStringBuilder ssBuilser = new SpannableStringBuilder(title);
				// One span object sets mTypeface on both the message and the OK label, so the
				// dialog text uses the quiz font.
				CustomTypefaceSpan spanCustom = new CustomTypefaceSpan(
						Typeface.MONOSPACE.toString(), mTypeface);
				
				ssBuilser.setSpan(spanCustom, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
	     	    String ok = "OK";	
	     	    SpannableStringBuilder ssBuilserOk = new SpannableStringBuilder(ok);
	     	    ssBuilserOk.setSpan(spanCustom, 0, ok.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					
				AlertDialog.Builder builder = new AlertDialog.Builder(SuperQuiz.this);
					
				// The dialog cannot be cancelled, so OK is the only way out, and it always saves
				// the record before finishing.
				builder.setMessage(ssBuilser)
				   		.setCancelable(false)
				   		.setPositiveButton(ssBuilserOk, new DialogInterface.OnClickListener() {
				   			public void onClick(DialogInterface dialog, int id) {
				   				if (fromQuizNameToFlag) {
				   					saveRecord(QUIZNAMETOFLAG);
				   				} else {
				   					saveRecord(QUIZFLAGTONAME);
				   				}
				   				finish();
				   			}
				   		});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}.start();
	}

	protected void init() {
		// Falls back to 3 when the extra is missing, which selects the shared record keys in
		// saveRecord.
		mMode = getIntent().getIntExtra("mode", 3);

		// The font is loaded once here and reused by every view and by the dialog spans.
		mTypeface = Typeface.createFromAsset(getAssets(), "fonts/wanted.ttf");
		
		mButtonUno = (Button) findViewById(R.id.uno);
		mButtonUno.setTypeface(mTypeface);
		mButtonDue = (Button) findViewById(R.id.due);
		mButtonDue.setTypeface(mTypeface);
		mButtonTre = (Button) findViewById(R.id.tre);
		mButtonTre.setTypeface(mTypeface);
		mButtonQuattro = (Button) findViewById(R.id.quattro);
		mButtonQuattro.setTypeface(mTypeface);
		
		mScore = (TextView) findViewById(R.id.score);
		mScore.setTypeface(mTypeface);
		
		mProgress = (TextView) findViewById(R.id.progress);
		mProgress.setTypeface(mTypeface);
		
	
		// All four listeners follow the same rule: reset on a match with rightAswer, lose
		// otherwise.
		mButtonUno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNameFlag1.equals(rightAswer)) {
					reset(mButtonUno);
				} else {
					lose(mButtonUno);
				}
			}
		});
		
		mButtonDue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNameFlag2.equals(rightAswer)) {
					reset(mButtonDue);
				} else {
					lose(mButtonDue);
				}
			}
		});
		
		mButtonTre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNameFlag3.equals(rightAswer)) {
					reset(mButtonTre);
				} else {
					lose(mButtonTre);
				}
			}
		});
		
		mButtonQuattro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNameFlag4.equals(rightAswer)) {
					reset(mButtonQuattro);
				} else {
					lose(mButtonQuattro);
				}
			}
		});
	}
	
	protected abstract void setFlags();
	protected abstract void decrLife(boolean finish);
	protected abstract void setFlagWin();
	protected abstract int getDrawableY(Button button);
	protected abstract int getDrawableX(Button button);
	
	/**
	 * Handles a right answer: all buttons are disabled so no further click counts during the 600
	 * ms pause, then the next question is loaded.
	 */
	public void reset(Button button) {
		enableButton(false);
		win++;
		updateScore();
		// Marks the chosen button with the subclass's background before the pause, so it stays
		// visible for 600 ms.
		button.setBackgroundResource(getDrawableY(button));
		
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(600);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				// Views may only be changed on the UI thread, so the follow-up work is posted
				// through mHandler instead of running on t.
				mHandler.post(new Runnable() {
					public void run() {
						// Buttons are re-enabled before setFlags and setFlagWin run, so those
						// methods see all four buttons enabled again.
						enableButton(true);
						setFlags();
						setFlagWin();
					}
				});
			}
		});
		t.start();
	}
	
	/**
	 * Disables only the clicked button, so the same wrong choice cannot be counted twice while the
	 * other buttons stay usable.
	 */
	private void lose(Button button) {
		button.setEnabled(false);
		lose++;
		decrLife(false);
		button.setBackgroundResource(getDrawableX(button));
		updateScore();
	}
	
	private void updateScore() {
		// The score view becomes visible on the first right or wrong answer.
		mScore.setVisibility(View.VISIBLE);
		mScore.setText(getString(R.string.score_now).replace("%score", "" + (win*3-lose)));
	}
	
	private void enableButton(boolean enable) {
		mButtonUno.setEnabled(enable);
		mButtonDue.setEnabled(enable);
		mButtonTre.setEnabled(enable);
		mButtonQuattro.setEnabled(enable);
	}
	
	@Override
    public void onBackPressed() {
		// Cancelling stops onFinish from later showing the dialog and saving a record after the
		// user has left.
		if (countTimer != null)
			countTimer.cancel();
		super.onBackPressed();
	}
	
	// keeps the three best scores per quiz type and mode (0, 1, 2 or any other)
	protected void saveRecord(int quiz) {
		// Stored scores are read in rank order; a key that was never written reads as 0.
		SharedPreferences recordPref = getSharedPreferences("record", MODE_PRIVATE);
		if (recordPref != null) {
			ArrayList<Integer> record = new ArrayList<Integer>();
			switch (quiz) {
				case (QUIZNAMETOFLAG):
					if (mMode == 0) {
						record.add(recordPref.getInt("recordName11", 0));
						record.add(recordPref.getInt("recordName21", 0));
						record.add(recordPref.getInt("recordName31", 0));
					} else if (mMode == 1) {
						record.add(recordPref.getInt("recordName12", 0));
						record.add(recordPref.getInt("recordName22", 0));
						record.add(recordPref.getInt("recordName32", 0));
					} else if (mMode == 2) {
						record.add(recordPref.getInt("recordName13", 0));
						record.add(recordPref.getInt("recordName23", 0));
						record.add(recordPref.getInt("recordName33", 0));
					} else {
						record.add(recordPref.getInt("recordName1", 0));
						record.add(recordPref.getInt("recordName2", 0));
						record.add(recordPref.getInt("recordName3", 0));
					}
					break;
				case (QUIZFLAGTONAME):
					if (mMode == 0) {
						record.add(recordPref.getInt("recordFlag11", 0));
						record.add(recordPref.getInt("recordFlag21", 0));
						record.add(recordPref.getInt("recordFlag31", 0));
					} else if (mMode == 1) {
						record.add(recordPref.getInt("recordFlag12", 0));
						record.add(recordPref.getInt("recordFlag22", 0));
						record.add(recordPref.getInt("recordFlag32", 0));
					} else if (mMode == 2) {
						record.add(recordPref.getInt("recordFlag13", 0));
						record.add(recordPref.getInt("recordFlag23", 0));
						record.add(recordPref.getInt("recordFlag33", 0));
					} else {
						record.add(recordPref.getInt("recordFlag1", 0));
						record.add(recordPref.getInt("recordFlag2", 0));
						record.add(recordPref.getInt("recordFlag3", 0));
					}
					break;
				case (QUIZSURVIVAL):
					if (mMode == 0) {
						record.add(recordPref.getInt("recordSurvival11", 0));
						record.add(recordPref.getInt("recordSurvival21", 0));
						record.add(recordPref.getInt("recordSurvival31", 0));
					} else if (mMode == 1) {
						record.add(recordPref.getInt("recordSurvival12", 0));
						record.add(recordPref.getInt("recordSurvival22", 0));
						record.add(recordPref.getInt("recordSurvival32", 0));
					} else if (mMode == 2) {
						record.add(recordPref.getInt("recordSurvival13", 0));
						record.add(recordPref.getInt("recordSurvival23", 0));
						record.add(recordPref.getInt("recordSurvival33", 0));
					} else {
						record.add(recordPref.getInt("recordSurvival1", 0));
						record.add(recordPref.getInt("recordSurvival2", 0));
						record.add(recordPref.getInt("recordSurvival3", 0));
					}
					break;
				default:
					break;
			}
			
			// The current score joins the three stored ones and an ascending sort leaves the
			// lowest at index 0, which is dropped; for example, stored 20, 15, 8 with a new 12
			// sort to [8, 12, 15, 20] and save as 20, 15, 12.
			record.add(mScores);
			Collections.sort(record);
			SharedPreferences.Editor editor = recordPref.edit();
			// In each key, the first digit is the rank and the second is mMode + 1, so
			// recordFlag23 holds second place for mode 2.
			switch (quiz) {
				case (QUIZNAMETOFLAG):
					if (mMode == 0) {
						editor.putInt("recordName11", record.get(3));
						editor.putInt("recordName21", record.get(2));
						editor.putInt("recordName31", record.get(1));
					} else if (mMode == 1) {
						editor.putInt("recordName12", record.get(3));
						editor.putInt("recordName22", record.get(2));
						editor.putInt("recordName32", record.get(1));
					} else if (mMode == 2) {
						editor.putInt("recordName13", record.get(3));
						editor.putInt("recordName23", record.get(2));
						editor.putInt("recordName33", record.get(1));
					} else {
						editor.putInt("recordName1", record.get(3));
						editor.putInt("recordName2", record.get(2));
						editor.putInt("recordName3", record.get(1));
					}
					break;
				case (QUIZFLAGTONAME):
					if (mMode == 0) {
						editor.putInt("recordFlag11", record.get(3));
						editor.putInt("recordFlag21", record.get(2));
						editor.putInt("recordFlag31", record.get(1));
					} else if (mMode == 1) {
						editor.putInt("recordFlag12", record.get(3));
						editor.putInt("recordFlag22", record.get(2));
						editor.putInt("recordFlag32", record.get(1));
					} else if (mMode == 2) {
						editor.putInt("recordFlag13", record.get(3));
						editor.putInt("recordFlag23", record.get(2));
						editor.putInt("recordFlag33", record.get(1));
					}  else {
						editor.putInt("recordFlag1", record.get(3));
						editor.putInt("recordFlag2", record.get(2));
						editor.putInt("recordFlag3", record.get(1));
					}
					break;
				case (QUIZSURVIVAL):
					if (mMode == 0) {
						editor.putInt("recordSurvival11", record.get(3));
						editor.putInt("recordSurvival21", record.get(2));
						editor.putInt("recordSurvival31", record.get(1));
					} else if (mMode == 1) {
						editor.putInt("recordSurvival12", record.get(3));
						editor.putInt("recordSurvival22", record.get(2));
						editor.putInt("recordSurvival32", record.get(1));
					} else if (mMode == 2) {
						editor.putInt("recordSurvival13", record.get(3));
						editor.putInt("recordSurvival23", record.get(2));
						editor.putInt("recordSurvival33", record.get(1));
					} else {
						editor.putInt("recordSurvival1", record.get(3));
						editor.putInt("recordSurvival2", record.get(2));
						editor.putInt("recordSurvival3", record.get(1));
					}
					break;
				default:
					break;
			}
			// commit writes the three values to storage before returning.
			editor.commit();
		}
	}
}
