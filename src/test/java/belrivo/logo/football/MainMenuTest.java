/*
 * Drives the main menu through Play the way a player does. The first test checks the four button
 * labels and that tapping the survival row opens the difficulty dialog; the second checks that
 * dialog's title, spinner choices and both buttons. OK must start the logo-to-name quiz with the
 * spinner position as its "mode" extra, and Cancel must close the dialog and start nothing.
 */
package belrivo.logo.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.Button;
import android.widget.Spinner;

import belrivo.logo.football.utils.CustomTypefaceSpan;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void menuOpensFromLaunchIntentAndARowOpensTheDifficultyDialog() {
		FlagsWorldActivity menu = Play.openMenu();

		assertEquals("Name to logo", ((Button) menu.findViewById(R.id.start)).getText().toString());
		assertEquals("Logo to name", ((Button) menu.findViewById(R.id.start2)).getText().toString());
		assertEquals("Survival", ((Button) menu.findViewById(R.id.start3)).getText().toString());
		assertEquals("Records", ((Button) menu.findViewById(R.id.record)).getText().toString());

		// The row layout itself is tapped, not its button, and the dialog it opens is the latest
		// one Robolectric recorded.
		menu.findViewById(R.id.startLayout3).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.viewSpin) instanceof Spinner);
	}

	@Test
	public void difficultyDialogStartsTheChosenQuizWithItsModeOrCancels() {
		FlagsWorldActivity menu = Play.openMenu();
		Dialog dialog = Play.chooseDifficulty(menu, R.id.start2, 2);

		CharSequence title = shadowOf(dialog).getTitle();
		assertEquals("Choose the difficulty", title.toString());
		// The title must carry exactly one CustomTypefaceSpan, ending at the title's last
		// character.
		CustomTypefaceSpan[] spans = ((Spanned) title).getSpans(0, title.length(), CustomTypefaceSpan.class);
		assertEquals(1, spans.length);
		assertEquals(title.length(), ((Spanned) title).getSpanEnd(spans[0]));
		Spinner spinner = (Spinner) dialog.findViewById(R.id.viewSpin);
		assertEquals(4, spinner.getCount());
		String[] shown = new String[4];
		for (int i = 0; i < 4; i++) {
			shown[i] = spinner.getItemAtPosition(i).toString();
		}
		assertEquals("[Easy, Normal, Hard, All]", Arrays.toString(shown));

		dialog.findViewById(R.id.button_ok).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(QuizFlagToName.class.getName(), started.getComponent().getClassName());
		// Position 2, picked in chooseDifficulty, must arrive as mode 2; -1 would mean the extra
		// is missing.
		assertEquals(2, started.getIntExtra("mode", -1));
		assertFalse(dialog.isShowing());

		Dialog again = Play.chooseDifficulty(menu, R.id.start, 0);
		again.findViewById(R.id.button_cancel).performClick();
		assertFalse(again.isShowing());
		// getNextStartedActivity removes the intent it returns, so the one read above is gone, and
		// null here proves Cancel started no quiz.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
