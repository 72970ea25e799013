package res;

/**
 * The strings that the code reads itself (res/values/strings.xml).
 */
public final class Strings {
	/**
	 * Renaming either string in strings.xml breaks compilation here, not at callers.
	 */
	public static final int appName = my.game.R.string.app_name;
	public static final int moreGamesUrl = my.game.R.string.more_games_url;
}
