package belrivo.logo.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Plays the app the way a player does: from the launch intent, through the difficulty dialog.
 */
final class Play {

	static FlagsWorldActivity openMenu() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(FlagsWorldActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(FlagsWorldActivity.class, launch).setup().get();
	}

	/** Taps the menu row, picks the spinner position and returns the still open dialog. */
	static Dialog chooseDifficulty(FlagsWorldActivity menu, int rowButton, int position) {
		menu.findViewById(rowButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Spinner) dialog.findViewById(R.id.viewSpin)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/** Starts the quiz of the menu row at the difficulty position, as OK does. */
	static <T extends Activity> T startQuiz(Class<T> quiz, int rowButton, int position) {
		FlagsWorldActivity menu = openMenu();
		chooseDifficulty(menu, rowButton, position).findViewById(R.id.button_ok).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(quiz, started).setup().get();
	}

	static Button[] buttons(SuperQuiz quiz) {
		return new Button[] {quiz.mButtonUno, quiz.mButtonDue, quiz.mButtonTre, quiz.mButtonQuattro};
	}

	/** The index of the button that holds the right answer. */
	static int right(SuperQuiz quiz) {
		return Arrays.asList(quiz.mNameFlag1, quiz.mNameFlag2, quiz.mNameFlag3, quiz.mNameFlag4)
				.indexOf(quiz.rightAswer);
	}

	static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Waits out the pause after a right answer, until the next question is on screen. */
	static void awaitNextQuestion(SuperQuiz quiz) throws InterruptedException {
		for (int i = 0; i < 100 && !quiz.mButtonUno.isEnabled(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(quiz.mButtonUno.isEnabled());
	}

	static int drawableOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int drawableOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Clicks OK on the score dialog and returns the message it showed. */
	static String okScoreDialog() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(alert).getMessage().toString();
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	/** The text of the records screen's cell for quiz g, rank r and difficulty column c. */
	static String recordCell(int g, int r, int c) {
		Record record = Robolectric.buildActivity(Record.class).setup().get();
		int id = record.getResources().getIdentifier("position_" + g + "_" + r + "_" + c, "id",
				record.getPackageName());
		return ((TextView) record.findViewById(id)).getText().toString();
	}
}
