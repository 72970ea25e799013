package res;

/**
 * The outline attributes (res/values/attrs.xml) that OutlineTextView and OutlineButton read, and
 * their indices.
 */
public final class StyleableIds {
	public static final int[] outlineAttrs = my.game.R.styleable.Outline;
	/**
	 * These indices are valid only in a TypedArray obtained with outlineAttrs.
	 */
	public static final int strokeColorIndex = my.game.R.styleable.Outline_strokeColor;
	public static final int strokeWidthIndex = my.game.R.styleable.Outline_strokeWidth;
}
