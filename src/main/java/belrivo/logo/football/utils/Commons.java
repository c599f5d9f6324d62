package belrivo.logo.football.utils;

import android.content.Context;

import belrivo.logo.football.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shared helpers of the quizzes.
 */
public class Commons {
	private static final Commons INSTANCE = new Commons();

	private final Random mRandom = new Random();

	public static Commons getInstance() {
		return INSTANCE;
	}

	/**
	 * A random team name from the mode's array (0 easy, 1 medium, 2 hard, any other every team)
	 * that is not in history, or null when every name is in it.
	 */
	public String searchFlag(Context context, ArrayList<String> history, int mode) {
		final int arrayId;
		switch (mode) {
		case 0:
			arrayId = R.array.flags_easy;
			break;
		case 1:
			arrayId = R.array.flags_medium;
			break;
		case 2:
			arrayId = R.array.flags_hard;
			break;
		default:
			arrayId = R.array.flags;
			break;
		}
		ArrayList<String> left = new ArrayList<String>();
		for (String name : context.getResources().getStringArray(arrayId)) {
			if (!history.contains(name)) {
				left.add(name);
			}
		}
		if (left.isEmpty()) {
			return null;
		}
		return left.get(mRandom.nextInt(left.size()));
	}
}
