/*
 * Binds a FrameLayout-rooted menu layout with three outline text views, three outline buttons and
 * one image. bind walks seven ids from titleText to footerText, with each lookup nested in the
 * success of the one before. It returns a binding only when none is null; otherwise it throws
 * naming the first missing id. Instances come from bind on an existing tree or from either inflate
 * method, which inflates outlineMenuLayout first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class OutlineMenuBinding {
	private final FrameLayout root;

	public final OutlineTextView titleView;

	public final OutlineButton exitButton;

	public final ImageView fireworkView;

	public final OutlineButton nextGamesButton;

	public final OutlineButton moreGamesButton;

	public final OutlineTextView descriptionView;

	public final OutlineTextView or;

	private OutlineMenuBinding(FrameLayout root, OutlineTextView titleView, OutlineButton exitButton, ImageView fireworkView, OutlineButton nextGamesButton, OutlineButton moreGamesButton, OutlineTextView descriptionView, OutlineTextView or) {
		this.root = root;
		this.titleView = titleView;
		this.exitButton = exitButton;
		this.fireworkView = fireworkView;
		this.nextGamesButton = nextGamesButton;
		this.moreGamesButton = moreGamesButton;
		this.descriptionView = descriptionView;
		this.or = or;
	}

	/**
	 * The field a view lands in depends on its argument position, not its id. firstButton fills
	 * exitButton, image fills fireworkView, secondButton and thirdButton fill nextGamesButton and
	 * moreGamesButton, subtitleText fills descriptionView and footerText fills or. The compiler
	 * does not catch a swap of two same-typed arguments in the constructor call.
	 */
	public static OutlineMenuBinding bind(View view) {
		int id = ViewIds.titleText;
		OutlineTextView outlineTextView = ViewBindings.findChildViewById(view, id);
		if (outlineTextView != null) {
			id = ViewIds.firstButton;
			OutlineButton outlineButton = ViewBindings.findChildViewById(view, id);
			if (outlineButton != null) {
				id = ViewIds.image;
				ImageView imageView = ViewBindings.findChildViewById(view, id);
				if (imageView != null) {
					id = ViewIds.secondButton;
					OutlineButton outlineButton1 = ViewBindings.findChildViewById(view, id);
					if (outlineButton1 != null) {
						id = ViewIds.thirdButton;
						OutlineButton outlineButton2 = ViewBindings.findChildViewById(view, id);
						if (outlineButton2 != null) {
							id = ViewIds.subtitleText;
							OutlineTextView outlineTextView1 = ViewBindings.findChildViewById(view, id);
							if (outlineTextView1 != null) {
								id = ViewIds.footerText;
								OutlineTextView outlineTextView2 = ViewBindings.findChildViewById(view, id);
								if (outlineTextView2 != null) {
									return new OutlineMenuBinding((FrameLayout) view, outlineTextView, outlineButton, imageView, outlineButton1, outlineButton2, outlineTextView1, outlineTextView2);
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static OutlineMenuBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * attachToParent true requires a non-null parent.
	 */
	public static OutlineMenuBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.outlineMenuLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public FrameLayout getRoot() {
		return this.root;
	}
}
