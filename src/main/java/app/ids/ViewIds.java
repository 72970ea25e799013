/*
 * Maps each name the bindings use to an id, so binding code reads these fields. MenuBinding looks
 * up thirteen of them in a fixed order, and HeaderBinding looks up logo. If an id here does not
 * match a view in the layout being bound, those bind calls throw NullPointerException with that
 * id's resource name.
 */
package app.ids;

/**
 * The ids of the views that the bindings look up; each is the id of the same name in the layouts.
 */
public final class ViewIds {
	public static final int actionButton = my.game.R.id.actionButton;
	public static final int avatar = my.game.R.id.avatar;
	public static final int backButton = my.game.R.id.backButton;
	public static final int backgroundView = my.game.R.id.backgroundView;
	public static final int checkbox = my.game.R.id.checkbox;
	/**
	 * MenuBinding reads this field under the same spelling, so renaming it means changing the
	 * field, the binding and the layout id together.
	 */
	public static final int clearCasheView = my.game.R.id.clearCasheView;
	/**
	 * close is the menu's ImageButton; closeButton further down is a separate id, and MenuBinding
	 * does not use it.
	 */
	public static final int close = my.game.R.id.close;
	public static final int closeButton = my.game.R.id.closeButton;
	public static final int coins = my.game.R.id.coins;
	public static final int confirmButton = my.game.R.id.confirmButton;
	public static final int container = my.game.R.id.container;
	public static final int contentFrame = my.game.R.id.contentFrame;
	public static final int firstBillingItem = my.game.R.id.firstBillingItem;
	public static final int firstButton = my.game.R.id.firstButton;
	public static final int firstHelper = my.game.R.id.firstHelper;
	public static final int firstHint = my.game.R.id.firstHint;
	public static final int footerText = my.game.R.id.footerText;
	public static final int fourthBillingItem = my.game.R.id.fourthBillingItem;
	public static final int frame = my.game.R.id.frame;
	/**
	 * These three ids are the last lookups in MenuBinding.bind, so an earlier missing view is
	 * reported before any of them.
	 */
	public static final int goToFacebookView = my.game.R.id.goToFacebookView;
	public static final int goToTelegramView = my.game.R.id.goToTelegramView;
	public static final int goToViberView = my.game.R.id.goToViberView;
	public static final int header = my.game.R.id.header;
	public static final int helpButton = my.game.R.id.helpButton;
	public static final int icon = my.game.R.id.icon;
	public static final int image = my.game.R.id.image;
	public static final int imageGrid = my.game.R.id.imageGrid;
	public static final int informationView = my.game.R.id.informationView;
	public static final int inputs = my.game.R.id.inputs;
	public static final int label = my.game.R.id.label;
	public static final int letters = my.game.R.id.letters;
	public static final int levels = my.game.R.id.levels;
	/**
	 * logo is the only id HeaderBinding needs; the view it binds must also be a FrameLayout.
	 */
	public static final int logo = my.game.R.id.logo;
	public static final int mainView = my.game.R.id.mainView;
	public static final int moreGameView = my.game.R.id.moreGameView;
	public static final int overlay = my.game.R.id.overlay;
	public static final int panel = my.game.R.id.panel;
	public static final int primaryButton = my.game.R.id.primaryButton;
	public static final int rateView = my.game.R.id.rateView;
	public static final int secondaryButton = my.game.R.id.secondaryButton;
	public static final int secondBillingItem = my.game.R.id.secondBillingItem;
	public static final int secondButton = my.game.R.id.secondButton;
	public static final int secondHelper = my.game.R.id.secondHelper;
	public static final int secondHint = my.game.R.id.secondHint;
	public static final int sharedView = my.game.R.id.sharedView;
	public static final int sideButton = my.game.R.id.sideButton;
	public static final int socialButton = my.game.R.id.socialButton;
	public static final int socialView = my.game.R.id.socialView;
	public static final int subtitleText = my.game.R.id.subtitleText;
	public static final int thirdBillingItem = my.game.R.id.thirdBillingItem;
	public static final int thirdButton = my.game.R.id.thirdButton;
	public static final int titleText = my.game.R.id.titleText;
}
