package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * View binding for the header that the social layout includes; it is only bound, never inflated
 * on its own.
 */
public final class HeaderBinding {
	public final FrameLayout root;

	public final ImageView logo;

	private HeaderBinding(FrameLayout root, ImageView logo) {
		this.root = root;
		this.logo = logo;
	}

	public static HeaderBinding bind(View view) {
		int id = ViewIds.logo;
		ImageView imageView = ViewBindings.findChildViewById(view, id);
		if (imageView != null) {
			// The cast assumes the bound view is the header's FrameLayout root; any other view
			// throws ClassCastException.
			return new HeaderBinding((FrameLayout) view, imageView);
		}
		// Reports the missing view by its resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
