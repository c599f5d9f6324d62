/*
 * Tests the game rules apart from the menu: searchFlag drawing each mode's array until nothing is
 * left, the survival top three shifting as scores arrive, where a quiz without a mode files its
 * score, and survival ending once no team is left to ask.
 */
package belrivo.logo.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import belrivo.logo.football.utils.Commons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void searchFlagTakesOnlyNewNamesOfTheModesArrayThenNull() {
		Context context = RuntimeEnvironment.getApplication();
		int[] arrays = {R.array.flags_easy, R.array.flags_medium, R.array.flags_hard, R.array.flags};
		for (int mode = 0; mode < arrays.length; mode++) {
			List<String> expected = Arrays.asList(context.getResources().getStringArray(arrays[mode]));
			ArrayList<String> history = new ArrayList<String>();
			String name;
			// Each draw must come from the mode's array and not repeat; the loop stops at the
			// first null, and by then the names drawn must cover the whole array.
			while ((name = Commons.getInstance().searchFlag(context, history, mode)) != null) {
				assertTrue(name, expected.contains(name));
				assertFalse(name, history.contains(name));
				history.add(name);
			}
			assertEquals(new HashSet<String>(expected), new HashSet<String>(history));
			assertNull(Commons.getInstance().searchFlag(context, history, mode));
		}
	}

	@Test
	public void theBestThreeStayInOrderAsNewScoresEnterAboveBetweenAndBelow() {
		QuizSurvival quiz = Play.startQuiz(QuizSurvival.class, R.id.start3, 1);
		SharedPreferences record = quiz.getSharedPreferences("record", Context.MODE_PRIVATE);
		// Each row is a new score, then the expected first, second and third places. Traced: 12
		// pushes 7 down, 0 changes nothing, 20 pushes 12 and 7 down, 10 lands between 12 and 7 and
		// drops 7, and 5 is below third and is ignored.
		int[][] steps = {{7, 7, 0, 0}, {12, 12, 7, 0}, {0, 12, 7, 0}, {20, 20, 12, 7}, {10, 20, 12, 10}, {5, 20, 12, 10}};
		for (int[] step : steps) {
			quiz.mScores = step[0];
			quiz.saveRecord(SuperQuiz.QUIZSURVIVAL);
			assertEquals(step[1], record.getInt("recordSurvival12", -1));
			assertEquals(step[2], record.getInt("recordSurvival22", -1));
			assertEquals(step[3], record.getInt("recordSurvival32", -1));
		}
	}

	@Test
	public void aQuizStartedWithoutModeFilesItsScoreUnderTheAllKeys() throws Exception {
		// Built without an intent, so there is no "mode" extra; its one right answer, worth 3, is
		// expected under recordName1 and in the fourth, All, column.
		QuizNameToFlag quiz = Robolectric.buildActivity(QuizNameToFlag.class).setup().get();
		Play.buttons(quiz)[Play.right(quiz)].performClick();
		Play.awaitNextQuestion(quiz);
		Play.idleFor(62);
		Play.okScoreDialog();
		SharedPreferences record = quiz.getSharedPreferences("record", Context.MODE_PRIVATE);
		assertEquals(3, record.getInt("recordName1", -1));
		assertEquals("3", Play.recordCell(1, 1, 4));
	}

	@Test
	public void survivalEndsWhenNoTeamIsLeftToAsk() throws Exception {
		// With three, two or one teams left the slots after them get none, and with none left no
		// slot gets one: the game still ends with the dialog, and no answer is ever taken from an
		// empty slot.
		for (int left = 3; left >= 0; left--) {
			QuizSurvival quiz = Play.startQuiz(QuizSurvival.class, R.id.start3, 2);
			List<String> pool = new ArrayList<String>(
					Arrays.asList(quiz.getResources().getStringArray(R.array.flags_hard)));
			pool.remove(quiz.rightAswer);
			// Leaves only the first left names of the pool unasked: with left 2, every other name
			// but the current answer goes into history.
			quiz.history.addAll(pool.subList(left, pool.size()));
			Play.buttons(quiz)[Play.right(quiz)].performClick();
			Play.awaitNextQuestion(quiz);
			// With left names free, 4 - left slots stay null, e.g. one null slot when three are
			// left.
			assertEquals(4 - left, Collections.frequency(
					Arrays.asList(quiz.mNameFlag1, quiz.mNameFlag2, quiz.mNameFlag3, quiz.mNameFlag4), null));
			for (int i = 0; i < 20; i++) {
				quiz.setFlagWin();
			}
			assertEquals("Your score: 3", Play.okScoreDialog());
		}
		// Each of the four games stores 3 in the hard column, so its rank 1 reads 3.
		assertEquals("3", Play.recordCell(3, 1, 3));
	}
}
