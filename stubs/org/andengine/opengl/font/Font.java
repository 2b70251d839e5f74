// Stand-in for AndEngine's Font: a typeface at a size that measures text through android.graphics.Paint; no glyphs are drawn.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return Math.max(metrics.descent - metrics.ascent, mPaint.getTextSize());
	}

	public float measureText(final String pText) {
		return mPaint.measureText(pText);
	}
}
