/*
 * Wraps the button panel layout in a binding whose fields point at its five required children.
 * bind searches the given root for each id in turn and constructs the binding only when all are
 * found, casting the root to LinearLayout. inflate and inflateWithParent create the tree from the
 * layout resource and then go through bind.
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
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class ButtonPanelBinding {
	private final LinearLayout root;

	public final ImageView icon;

	public final OutlineTextView title;

	public final OutlineButton getCoins;

	public final FrameLayout getX2Container;

	public final OutlineTextView subtitle;

	private ButtonPanelBinding(LinearLayout root, ImageView icon, OutlineTextView title, OutlineButton getCoins, FrameLayout getX2Container, OutlineTextView subtitle) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.getCoins = getCoins;
		this.getX2Container = getX2Container;
		this.subtitle = subtitle;
	}

	/**
	 * Field names differ from the ids they come from: title is read from coins, getCoins from
	 * primaryButton, getX2Container from container and subtitle from footerText. A null lookup
	 * stops the chain, and the exception reports the id stored just before that lookup.
	 */
	public static ButtonPanelBinding bind(View view) {
		int id = ViewIds.icon;
		ImageView imageView = ViewBindings.findChildViewById(view, id);
		if (imageView != null) {
			id = ViewIds.coins;
			OutlineTextView outlineTextView = ViewBindings.findChildViewById(view, id);
			if (outlineTextView != null) {
				id = ViewIds.primaryButton;
				OutlineButton outlineButton = ViewBindings.findChildViewById(view, id);
				if (outlineButton != null) {
					id = ViewIds.container;
					FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
					if (frameLayout != null) {
						id = ViewIds.footerText;
						OutlineTextView outlineTextView1 = ViewBindings.findChildViewById(view, id);
						if (outlineTextView1 != null) {
							return new ButtonPanelBinding((LinearLayout) view, imageView, outlineTextView, outlineButton, frameLayout, outlineTextView1);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	/**
	 * Passes a null parent and false, so the view is inflated without parent layout parameters and
	 * left detached.
	 */
	public static ButtonPanelBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static ButtonPanelBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.buttonPanelLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return this.root;
	}
}
