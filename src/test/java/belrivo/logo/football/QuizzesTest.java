/*
 * Plays each of the three quizzes from the menu to its score dialog, checking scoring, the
 * countdown colours, the survival lives and where each final score lands on the records screen.
 * Play starts every quiz through the difficulty dialog, so the spinner position becomes the mode,
 * and the records column is that mode plus one: mode 1 goes to column 2.
 */
package belrivo.logo.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {

	/**
	 * Resolves an entry name to a resource id; the tests pass the right answer, whose name is both
	 * a string and a drawable entry.
	 */
	private static int id(SuperQuiz quiz, String name, String type) {
		return quiz.getResources().getIdentifier(name, type, quiz.getPackageName());
	}

	@Test
	public void nameToLogoScoresCountsDownAndStoresTheNameRecord() throws Exception {
		QuizNameToFlag quiz = Play.startQuiz(QuizNameToFlag.class, R.id.start, 1);
		Button[] buttons = Play.buttons(quiz);
		int right = Play.right(quiz);
		assertEquals(quiz.getString(id(quiz, quiz.rightAswer, "string")),
				((TextView) quiz.findViewById(R.id.nome_nazione)).getText().toString());
		assertEquals(id(quiz, quiz.rightAswer, "drawable"), Play.drawableOf(buttons[right]));

		// (right + 1) % 4 is always another button, e.g. right 3 gives button 0.
		Button wrong = buttons[(right + 1) % 4];
		wrong.performClick();
		assertEquals(R.drawable.croix, Play.drawableOf(wrong));
		assertFalse(wrong.isEnabled());
		TextView score = (TextView) quiz.findViewById(R.id.score);
		assertEquals(View.VISIBLE, score.getVisibility());
		// The wrong answer takes the score from 0 to -1, and the right one then adds 3, giving 2.
		assertEquals("Score: -1", score.getText().toString());

		String asked = quiz.rightAswer;
		buttons[right].performClick();
		assertEquals(R.drawable.valider, Play.drawableOf(buttons[right]));
		assertEquals("Score: 2", score.getText().toString());
		Play.awaitNextQuestion(quiz);
		// The next question must ask a different team from the one just answered.
		assertNotEquals(asked, quiz.rightAswer);

		// After 42 more idle seconds the counter reads 18 in yellow, 10 seconds later it is red,
		// and after 62 in all the score dialog is up.
		Play.idleFor(42);
		assertEquals("18", quiz.mProgress.getText().toString());
		assertEquals(quiz.getResources().getColor(R.color.yellow), quiz.mProgress.getCurrentTextColor());
		Play.idleFor(10);
		assertEquals(quiz.getResources().getColor(R.color.red), quiz.mProgress.getCurrentTextColor());
		Play.idleFor(10);
		assertEquals("Your score: 2", Play.okScoreDialog());
		assertTrue(quiz.isFinishing());
		assertEquals("2", Play.recordCell(1, 1, 2));
	}

	@Test
	public void backClosesATimedQuizAndNoDialogComesLater() {
		QuizNameToFlag quiz = Play.startQuiz(QuizNameToFlag.class, R.id.start, 0);
		quiz.onBackPressed();
		// Idling past the whole quiz time after back proves the countdown no longer raises a score
		// dialog.
		Play.idleFor(62);
		assertTrue(quiz.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void logoToNameScoresAndStoresTheFlagRecord() throws Exception {
		QuizFlagToName quiz = Play.startQuiz(QuizFlagToName.class, R.id.start2, 2);
		Button[] buttons = Play.buttons(quiz);
		int right = Play.right(quiz);
		assertEquals(id(quiz, quiz.rightAswer, "drawable"),
				Play.drawableOf((ImageView) quiz.findViewById(R.id.nome_nazione)));
		assertEquals(quiz.getString(id(quiz, quiz.rightAswer, "string")), buttons[right].getText().toString());

		buttons[(right + 1) % 4].performClick();
		// This quiz marks answers with croix_mod and valider_mod, not the drawables of the
		// name-to-logo quiz.
		assertEquals(R.drawable.croix_mod, Play.drawableOf(buttons[(right + 1) % 4]));
		buttons[right].performClick();
		assertEquals(R.drawable.valider_mod, Play.drawableOf(buttons[right]));
		Play.awaitNextQuestion(quiz);

		Play.idleFor(62);
		assertEquals("Your score: 2", Play.okScoreDialog());
		assertTrue(quiz.isFinishing());
		// Quiz 2, rank 1, column 3 for mode 2.
		assertEquals("2", Play.recordCell(2, 1, 3));
	}

	@Test
	public void survivalEndsWithTheLastLifeAndStoresTheSurvivalRecord() throws Exception {
		QuizSurvival quiz = Play.startQuiz(QuizSurvival.class, R.id.start3, 0);
		Play.buttons(quiz)[Play.right(quiz)].performClick();
		Play.awaitNextQuestion(quiz);
		Play.buttons(quiz)[Play.right(quiz)].performClick();
		Play.awaitNextQuestion(quiz);

		Button[] buttons = Play.buttons(quiz);
		int right = Play.right(quiz);
		int[] lives = {R.id.progress3, R.id.progress2, R.id.progress1};
		for (int i = 0; i < 3; i++) {
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			// Each pass picks another wrong button, right + 1, + 2 and + 3 modulo 4, and hides one
			// life, progress3 first; the dialog is checked absent before every miss, so only the
			// third ends the game.
			buttons[(right + 1 + i) % 4].performClick();
			assertEquals(View.GONE, quiz.findViewById(lives[i]).getVisibility());
		}
		assertEquals("Your score: 3", Play.okScoreDialog());
		assertTrue(quiz.isFinishing());
		assertEquals("3", Play.recordCell(3, 1, 1));
	}

	@Test
	public void recordsShowEachQuizAndDifficultyInItsCell() {
		for (int g = 1; g <= 3; g++) {
			for (int r = 1; r <= 3; r++) {
				for (int c = 1; c <= 4; c++) {
					assertEquals("0", Play.recordCell(g, r, c));
				}
			}
		}
		// Stores 10 * g + mode + 1 for each quiz and mode, so each number names its own cell: quiz
		// 2 in mode 2 stores 23, expected in column 3. Rank 2 stays 0 because every key gets only
		// one score.
		for (int mode = 0; mode < 4; mode++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizSurvival.class);
			QuizSurvival quiz = Robolectric.buildActivity(QuizSurvival.class, intent.putExtra("mode", mode))
					.setup().get();
			for (int g = 1; g <= 3; g++) {
				quiz.mScores = 10 * g + mode + 1;
				quiz.saveRecord(g);
			}
		}
		for (int g = 1; g <= 3; g++) {
			for (int c = 1; c <= 4; c++) {
				assertEquals(String.valueOf(10 * g + c), Play.recordCell(g, 1, c));
				assertEquals("0", Play.recordCell(g, 2, c));
			}
		}
	}
}
