/*
 * Exposes the helper layout's back button, panel and two helper views through final fields. bind
 * checks the four ids in order and fails on the first one it cannot find. The inflate methods
 * build the tree from helperLayout and hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.HelperView;

/**
 * View binding for the helper layout; backView is looked up by the backButton id.
 */
public final class HelperBinding {
	private final LinearLayout root;

	public final ImageView backView;

	public final LinearLayout panel;

	public final HelperView hint1;

	public final HelperView hint2;

	private HelperBinding(LinearLayout root, ImageView backView, LinearLayout panel, HelperView hint1, HelperView hint2) {
		this.root = root;
		this.backView = backView;
		this.panel = panel;
		this.hint1 = hint1;
		this.hint2 = hint2;
	}

	/**
	 * hint1 comes from firstHelper and hint2 from secondHelper. The root is cast to LinearLayout,
	 * so binding a tree with a different root class throws ClassCastException after all lookups
	 * succeed.
	 */
	public static HelperBinding bind(View view) {
		int id = ViewIds.backButton;
		ImageView imageView = ViewBindings.findChildViewById(view, id);
		if (imageView != null) {
			id = ViewIds.panel;
			LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
			if (linearLayout != null) {
				id = ViewIds.firstHelper;
				HelperView helperView = ViewBindings.findChildViewById(view, id);
				if (helperView != null) {
					id = ViewIds.secondHelper;
					HelperView helperView1 = ViewBindings.findChildViewById(view, id);
					if (helperView1 != null) {
						return new HelperBinding((LinearLayout) view, imageView, linearLayout, helperView, helperView1);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static HelperBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, and the view is added after the
	 * parent's existing children.
	 */
	public static HelperBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.helperLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return this.root;
	}
}
