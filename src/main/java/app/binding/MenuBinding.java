/*
 * Wraps the settings menu layout, either by inflating it or by taking an existing view, and finds
 * each child by id so callers get typed references instead of repeated lookups. Both inflate paths
 * end in bind. bind walks the ids in order and builds the binding only when all thirteen children
 * are found; a missing child makes it throw NullPointerException naming that id's resource. The
 * root view must be a FrameLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.OutlineButton;
import my.game.view.OutlineCheckBox;
import my.game.view.SocialView;

/**
 * View binding for the settings menu; every field is looked up by the id of the same name.
 */
public final class MenuBinding {
	/**
	 * Private but exposed through getRoot; it is the same view that bind was given, cast to
	 * FrameLayout.
	 */
	private final FrameLayout root;

	public final ImageButton close;

	public final LinearLayout mainView;

	/**
	 * Typed only as View, so whatever view type carries this id in the layout passes the lookup.
	 */
	public final View backgroundView;

	public final SocialView socialView;

	public final OutlineCheckBox checkbox;

	public final OutlineButton rateView;

	public final OutlineButton sharedView;

	public final OutlineButton moreGameView;

	public final OutlineButton informationView;

	public final OutlineButton clearCasheView;

	public final OutlineButton goToTelegramView;

	public final OutlineButton goToViberView;

	public final OutlineButton goToFacebookView;

	private MenuBinding(FrameLayout root, ImageButton close, LinearLayout mainView, View backgroundView, SocialView socialView, OutlineCheckBox checkbox, OutlineButton rateView, OutlineButton sharedView, OutlineButton moreGameView, OutlineButton informationView, OutlineButton clearCasheView, OutlineButton goToTelegramView, OutlineButton goToViberView, OutlineButton goToFacebookView) {
		this.root = root;
		this.close = close;
		this.mainView = mainView;
		this.backgroundView = backgroundView;
		this.socialView = socialView;
		this.checkbox = checkbox;
		this.rateView = rateView;
		this.sharedView = sharedView;
		this.moreGameView = moreGameView;
		this.informationView = informationView;
		this.clearCasheView = clearCasheView;
		this.goToTelegramView = goToTelegramView;
		this.goToViberView = goToViberView;
		this.goToFacebookView = goToFacebookView;
	}

	/**
	 * Lookups run in field order; the first missing view stops the chain.
	 */
	public static MenuBinding bind(View rootView) {
		// id is reassigned before every lookup, so when one fails it still holds that lookup's id
		// for the message at the end.
		int id = ViewIds.close;
		ImageButton close = ViewBindings.findChildViewById(rootView, id);
		if (close != null) {
			id = ViewIds.mainView;
			LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
			if (mainView != null) {
				id = ViewIds.backgroundView;
				View backgroundView = ViewBindings.findChildViewById(rootView, id);
				if (backgroundView != null) {
					id = ViewIds.socialView;
					SocialView socialView = ViewBindings.findChildViewById(rootView, id);
					if (socialView != null) {
						id = ViewIds.checkbox;
						OutlineCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
						if (checkbox != null) {
							id = ViewIds.rateView;
							OutlineButton rateView = ViewBindings.findChildViewById(rootView, id);
							if (rateView != null) {
								id = ViewIds.sharedView;
								OutlineButton sharedView = ViewBindings.findChildViewById(rootView, id);
								if (sharedView != null) {
									id = ViewIds.moreGameView;
									OutlineButton moreGameView = ViewBindings.findChildViewById(rootView, id);
									if (moreGameView != null) {
										id = ViewIds.informationView;
										OutlineButton informationView = ViewBindings.findChildViewById(rootView, id);
										if (informationView != null) {
											id = ViewIds.clearCasheView;
											OutlineButton clearCasheView = ViewBindings.findChildViewById(rootView, id);
											if (clearCasheView != null) {
												id = ViewIds.goToTelegramView;
												OutlineButton goToTelegramView = ViewBindings.findChildViewById(rootView, id);
												if (goToTelegramView != null) {
													id = ViewIds.goToViberView;
													OutlineButton goToViberView = ViewBindings.findChildViewById(rootView, id);
													if (goToViberView != null) {
														id = ViewIds.goToFacebookView;
														OutlineButton goToFacebookView = ViewBindings.findChildViewById(rootView, id);
														if (goToFacebookView != null) {
															// Reached only when all thirteen lookups succeed;
															// every other path falls through to the throw below.
															return new MenuBinding((FrameLayout) rootView, close, mainView, backgroundView, socialView, checkbox, rateView, sharedView, moreGameView, informationView, clearCasheView, goToTelegramView, goToViberView, goToFacebookView);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the failing id into its resource name; for example, a missing
		// checkbox reports the checkbox id's name rather than a bare number.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	/**
	 * Inflates with no parent, so the root's layout parameters are not resolved against any
	 * container.
	 */
	public static MenuBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * The view is always inflated unattached and added afterwards, because inflating with attach
	 * set returns the parent; this way bind always receives the menu's own root.
	 */
	public static MenuBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.menuLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public FrameLayout getRoot() {
		return this.root;
	}
}
