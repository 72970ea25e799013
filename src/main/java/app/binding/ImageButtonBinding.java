/*
 * Binds a FrameLayout-rooted layout that holds an overlay view, a close button, a label, two
 * OutlineButtons and a content frame. bind looks up each one under the supplied root in a fixed
 * order, keeps the last attempted id in a local, and builds the binding only when all six resolve.
 * The two inflate methods differ only in whether a parent supplies layout parameters and receives
 * the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class ImageButtonBinding {
	private final FrameLayout root;

	public final View backgroundView;

	public final ImageButton close;

	public final OutlineTextView label;

	public final OutlineButton goTo;

	public final FrameLayout mainView;

	public final OutlineButton never;

	private ImageButtonBinding(FrameLayout root, View backgroundView, ImageButton close, OutlineTextView label, OutlineButton goTo, FrameLayout mainView, OutlineButton never) {
		this.root = root;
		this.backgroundView = backgroundView;
		this.close = close;
		this.label = label;
		this.goTo = goTo;
		this.mainView = mainView;
		this.never = never;
	}

	/**
	 * backgroundView comes from the overlay id and is typed as a plain View, so any view class
	 * satisfies it. goTo is read from actionButton, and never is read from confirmButton.
	 */
	public static ImageButtonBinding bind(View rootView) {
		int id = ViewIds.overlay;
		View view = ViewBindings.findChildViewById(rootView, id);
		if (view != null) {
			id = ViewIds.closeButton;
			// close is read from the closeButton id.
			ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
			if (imageButton != null) {
				id = ViewIds.label;
				OutlineTextView outlineTextView = ViewBindings.findChildViewById(rootView, id);
				if (outlineTextView != null) {
					id = ViewIds.actionButton;
					OutlineButton outlineButton = ViewBindings.findChildViewById(rootView, id);
					if (outlineButton != null) {
						id = ViewIds.contentFrame;
						// mainView is read from the contentFrame id.
						FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
						if (frameLayout != null) {
							id = ViewIds.confirmButton;
							OutlineButton outlineButton1 = ViewBindings.findChildViewById(rootView, id);
							if (outlineButton1 != null) {
								return new ImageButtonBinding((FrameLayout) rootView, view, imageButton, outlineTextView, outlineButton, frameLayout, outlineButton1);
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null. id then holds that lookup's id, which
		// getResourceName turns into a readable name.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static ImageButtonBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Inflation uses imageButtonLayout, and the result goes through bind, so a missing child fails
	 * here as well.
	 */
	public static ImageButtonBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.imageButtonLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public FrameLayout getRoot() {
		return this.root;
	}
}
