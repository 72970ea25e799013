/*
 * Binds a FrameLayout-rooted layout with an overlay, a close ImageButton, an OutlineButton, a
 * label and a content frame. bind looks up these five ids in order and returns a binding only when
 * all are found; otherwise it throws with the name of the first missing id. The inflate methods
 * produce the tree from sideButtonLayout and pass it to bind.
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

public final class SideButtonBinding {
	private final FrameLayout root;

	public final View backgroundView;

	public final ImageButton close;

	public final OutlineButton confirm;

	public final OutlineTextView textView;

	public final FrameLayout mainView;

	private SideButtonBinding(FrameLayout root, View backgroundView, ImageButton close, OutlineButton confirm, OutlineTextView textView, FrameLayout mainView) {
		this.root = root;
		this.backgroundView = backgroundView;
		this.close = close;
		this.confirm = confirm;
		this.textView = textView;
		this.mainView = mainView;
	}

	/**
	 * backgroundView is filled from the overlay id, textView from label and mainView from
	 * contentFrame. ImageButtonBinding also reads the overlay, closeButton, label and contentFrame
	 * ids. This layout reads sideButton where that one reads actionButton and confirmButton.
	 */
	public static SideButtonBinding bind(View view) {
		int id = ViewIds.overlay;
		View overlayView = ViewBindings.findChildViewById(view, id);
		if (overlayView != null) {
			id = ViewIds.closeButton;
			ImageButton imageButton = ViewBindings.findChildViewById(view, id);
			if (imageButton != null) {
				id = ViewIds.sideButton;
				// confirm is read from the sideButton id.
				OutlineButton outlineButton = ViewBindings.findChildViewById(view, id);
				if (outlineButton != null) {
					id = ViewIds.label;
					OutlineTextView outlineTextView = ViewBindings.findChildViewById(view, id);
					if (outlineTextView != null) {
						id = ViewIds.contentFrame;
						FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
						if (frameLayout != null) {
							return new SideButtonBinding((FrameLayout) view, overlayView, imageButton, outlineButton, outlineTextView, frameLayout);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static SideButtonBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static SideButtonBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.sideButtonLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public FrameLayout getRoot() {
		return this.root;
	}
}
