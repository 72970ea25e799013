/*
 * Binds the social layout, whose root is a FrameLayout, including a nested header binding. bind
 * finds the header view first and hands it to HeaderBinding.bind before looking up the avatar, the
 * social view and the social button. The header subtree is therefore bound before the remaining
 * children are searched.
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
import my.game.view.SocialView;

public final class SocialBinding {
	private final FrameLayout root;

	public final HeaderBinding header;

	public final ImageView settingsView;

	public final SocialView socialView;

	public final OutlineButton startButton;

	private SocialBinding(FrameLayout root, HeaderBinding header, ImageView settingsView, SocialView socialView, OutlineButton startButton) {
		this.root = root;
		this.header = header;
		this.settingsView = settingsView;
		this.socialView = socialView;
		this.startButton = startButton;
	}

	public static SocialBinding bind(View view) {
		int id = ViewIds.header;
		// Kept as a plain View and passed to HeaderBinding.bind. SocialBinding stores the
		// HeaderBinding that call returns, not this view.
		View headerView = ViewBindings.findChildViewById(view, id);
		if (headerView != null) {
			HeaderBinding headerBinding = HeaderBinding.bind(headerView);
			id = ViewIds.avatar;
			ImageView imageView = ViewBindings.findChildViewById(view, id);
			if (imageView != null) {
				id = ViewIds.socialView;
				SocialView socialView = ViewBindings.findChildViewById(view, id);
				if (socialView != null) {
					// settingsView is filled from the avatar id and startButton from socialButton.
					// If socialButton is missing, id holds it and the exception names it.
					id = ViewIds.socialButton;
					OutlineButton outlineButton = ViewBindings.findChildViewById(view, id);
					if (outlineButton != null) {
						return new SocialBinding((FrameLayout) view, headerBinding, imageView, socialView, outlineButton);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static SocialBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static SocialBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.socialLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public FrameLayout getRoot() {
		return this.root;
	}
}
