package belrivo.logo.football.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws and measures its text in the given typeface.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
	private final Typeface mType;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		mType = type;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(mType);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(mType);
	}
}
