package res;

/**
 * The drawables that the code sets itself (res/drawable, the field name in snake_case).
 */
public final class Drawables {
	/**
	 * Renaming a drawable file breaks compilation on its line here. Callers only use these field
	 * names.
	 */
	public static final int checkedIcon = my.game.R.drawable.checked_icon;
	public static final int helpLeft = my.game.R.drawable.help_left;
	public static final int helpRight = my.game.R.drawable.help_right;
	public static final int hintFirst = my.game.R.drawable.hint_first;
	public static final int hintSecond = my.game.R.drawable.hint_second;
	public static final int picturePlaceholder = my.game.R.drawable.picture_placeholder;
	public static final int uncheckedIcon = my.game.R.drawable.unchecked_icon;
}
