/*
 * Stand-in for AndEngine's Text: keeps its font, text and capacity; its size is the font's measure
 * of the text, wrapped by words at the options' width. A text longer than the capacity fails.
 */
package org.andengine.entity.text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;
	private List<String> mLines;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	/**
	 * The vertex buffer object manager is ignored, where AndEngine builds the text's vertex buffer
	 * with it.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final int pCharactersMaximum, final TextOptions pTextOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			// AndEngine throws its own OutOfCharacterException here, so code that catches only
			// that type will not catch this.
			throw new IllegalArgumentException("Text '" + pText + "' is longer than its capacity " + mCharactersMaximum);
		}
		mText = pText;
		mLines = new ArrayList<String>();
		for (final String paragraph : pText.toString().split("\n", -1)) {
			if (mTextOptions.mAutoWrap == AutoWrap.WORDS) {
				wrapWords(paragraph);
			} else {
				mLines.add(paragraph);
			}
		}
		float width = 0;
		for (final String line : mLines) {
			width = Math.max(width, mFont.measureText(line));
		}
		mWidth = width;
		mHeight = mLines.size() * mFont.getLineHeight() + (mLines.size() - 1) * mTextOptions.mLeading;
	}

	private void wrapWords(final String pParagraph) {
		String line = "";
		for (final String word : pParagraph.split(" ")) {
			final String longer = line.isEmpty() ? word : line + " " + word;
			if (!line.isEmpty() && mFont.measureText(longer) > mTextOptions.mAutoWrapWidth) {
				mLines.add(line);
				line = word;
			} else {
				line = longer;
			}
		}
		mLines.add(line);
	}
}
