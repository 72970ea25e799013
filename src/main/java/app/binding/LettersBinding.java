/*
 * Gives typed access to the letters layout: an icon, coin text, two outline buttons, a container
 * frame, the letters view and footer text. bind queries each id in order beneath the root,
 * constructs the binding only after all seven resolve, and casts the root to LinearLayout. inflate
 * and inflateWithParent create the tree from lettersLayout and route it through bind, so they fail
 * the same way when a child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.LettersLayout;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class LettersBinding {
	private final LinearLayout root;

	public final ImageView coinsImage;

	public final OutlineTextView coinsView;

	public final OutlineButton getCoins;

	public final OutlineButton getX2Coins;

	public final FrameLayout getX2Container;

	public final LettersLayout lettersLayout;

	public final OutlineTextView titleView;

	private LettersBinding(LinearLayout root, ImageView coinsImage, OutlineTextView coinsView, OutlineButton getCoins, OutlineButton getX2Coins, FrameLayout getX2Container, LettersLayout lettersLayout, OutlineTextView titleView) {
		this.root = root;
		this.coinsImage = coinsImage;
		this.coinsView = coinsView;
		this.getCoins = getCoins;
		this.getX2Coins = getX2Coins;
		this.getX2Container = getX2Container;
		this.lettersLayout = lettersLayout;
		this.titleView = titleView;
	}

	/**
	 * coinsImage comes from icon, getCoins from primaryButton, getX2Coins from secondaryButton,
	 * getX2Container from container and titleView from footerText. ButtonPanelBinding also reads
	 * the icon, coins, primaryButton, container and footerText ids, so the two layouts use the
	 * same id names for these children.
	 */
	public static LettersBinding bind(View view) {
		int id = ViewIds.icon;
		ImageView imageView = ViewBindings.findChildViewById(view, id);
		if (imageView != null) {
			id = ViewIds.coins;
			// coinsView is read from the coins id.
			OutlineTextView outlineTextView = ViewBindings.findChildViewById(view, id);
			if (outlineTextView != null) {
				id = ViewIds.primaryButton;
				OutlineButton outlineButton = ViewBindings.findChildViewById(view, id);
				if (outlineButton != null) {
					id = ViewIds.secondaryButton;
					OutlineButton outlineButton1 = ViewBindings.findChildViewById(view, id);
					if (outlineButton1 != null) {
						id = ViewIds.container;
						FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
						if (frameLayout != null) {
							id = ViewIds.letters;
							LettersLayout lettersLayout = ViewBindings.findChildViewById(view, id);
							if (lettersLayout != null) {
								id = ViewIds.footerText;
								OutlineTextView outlineTextView1 = ViewBindings.findChildViewById(view, id);
								if (outlineTextView1 != null) {
									return new LettersBinding((LinearLayout) view, imageView, outlineTextView, outlineButton, outlineButton1, frameLayout, lettersLayout, outlineTextView1);
								}
							}
						}
					}
				}
			}
		}
		// id still holds the failed lookup's id, so the message names exactly one missing view
		// even if several are absent.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static LettersBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static LettersBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.lettersLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return this.root;
	}
}
