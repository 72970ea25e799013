/*
 * Gathers the layout ids in one class so the bindings refer to them by these names. MenuBinding's
 * inflate paths pass menuLayout to the inflater.
 */
package app.ids;

/**
 * The layouts that the bindings inflate (res/layout, the field name in snake_case).
 */
public final class LayoutIds {
	public static final int billingItemLayout = my.game.R.layout.billing_item_layout;
	public static final int buttonPanelLayout = my.game.R.layout.button_panel_layout;
	public static final int gameBoardLayout = my.game.R.layout.game_board_layout;
	public static final int helperLayout = my.game.R.layout.helper_layout;
	public static final int imageButtonLayout = my.game.R.layout.image_button_layout;
	public static final int imageGridLayout = my.game.R.layout.image_grid_layout;
	public static final int lettersLayout = my.game.R.layout.letters_layout;
	/**
	 * MenuBinding inflates this layout unattached and then binds the resulting view, so its root
	 * must be a FrameLayout.
	 */
	public static final int menuLayout = my.game.R.layout.menu_layout;
	public static final int outlineMenuLayout = my.game.R.layout.outline_menu_layout;
	public static final int sideButtonLayout = my.game.R.layout.side_button_layout;
	public static final int socialLayout = my.game.R.layout.social_layout;
}
