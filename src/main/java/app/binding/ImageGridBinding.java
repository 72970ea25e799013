/*
 * Binds the image grid layout, whose root is a FrameLayout, to six named children. bind resolves
 * them in sequence through ViewBindings.findChildViewById, stops at the first absent id and
 * reports it. Both inflate methods end in bind, so every binding they return has all six fields
 * non-null.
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
import my.game.view.ImageGridView;

/**
 * View binding for the image grid layout; the backView field is found by the backButton id.
 */
public final class ImageGridBinding {
	private final FrameLayout root;

	public final ImageView backView;

	public final LinearLayout panel;

	public final ImageGridView imageGridView;

	public final ImageView sharedFB;

	public final ImageView sharedTW;

	public final ImageView shared;

	private ImageGridBinding(FrameLayout root, ImageView backView, LinearLayout panel, ImageGridView imageGridView, ImageView sharedFB, ImageView sharedTW, ImageView shared) {
		this.root = root;
		this.backView = backView;
		this.panel = panel;
		this.imageGridView = imageGridView;
		this.sharedFB = sharedFB;
		this.sharedTW = sharedTW;
		this.shared = shared;
	}

	/**
	 * sharedFB is read from firstHint, sharedTW from secondHint and shared from the close id, so
	 * these fields follow those ids rather than their own names. For example, if backButton, panel
	 * and imageGrid exist but firstHint does not, the exception names firstHint and the later ids
	 * are never searched.
	 */
	public static ImageGridBinding bind(View view) {
		int id = ViewIds.backButton;
		ImageView imageView = ViewBindings.findChildViewById(view, id);
		if (imageView != null) {
			id = ViewIds.panel;
			LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
			if (linearLayout != null) {
				id = ViewIds.imageGrid;
				ImageGridView imageGridView = ViewBindings.findChildViewById(view, id);
				if (imageGridView != null) {
					id = ViewIds.firstHint;
					ImageView imageView1 = ViewBindings.findChildViewById(view, id);
					if (imageView1 != null) {
						id = ViewIds.secondHint;
						ImageView imageView2 = ViewBindings.findChildViewById(view, id);
						if (imageView2 != null) {
							id = ViewIds.close;
							ImageView imageView3 = ViewBindings.findChildViewById(view, id);
							if (imageView3 != null) {
								return new ImageGridBinding((FrameLayout) view, imageView, linearLayout, imageGridView, imageView1, imageView2, imageView3);
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static ImageGridBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static ImageGridBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.imageGridLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Returns the root as a FrameLayout, the same object that was cast in bind.
	 */
	public FrameLayout getRoot() {
		return this.root;
	}
}
