/*
 * Holds typed references to the children of the billing item layout so that callers read fields
 * instead of searching the view tree. Both inflate paths build the tree and hand it to bind. bind
 * fetches six required children in a fixed order and builds the binding only if every one is
 * present; otherwise it fails on the first missing id. The root must be a LinearLayout, and the
 * fields are final, so a binding reflects the tree as it was when bound.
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
import my.game.view.BillingItemView;

public final class BillingItemBinding {
	private final LinearLayout root;

	public final BillingItemView adView;

	public final ImageView backView;

	public final BillingItemView billingView1;

	public final BillingItemView billingView2;

	public final BillingItemView billingView3;

	public final LinearLayout headerLayout;

	private BillingItemBinding(LinearLayout root, BillingItemView adView, ImageView backView, BillingItemView billingView1, BillingItemView billingView2, BillingItemView billingView3, LinearLayout headerLayout) {
		this.root = root;
		this.adView = adView;
		this.backView = backView;
		this.billingView1 = billingView1;
		this.billingView2 = billingView2;
		this.billingView3 = billingView3;
		this.headerLayout = headerLayout;
	}

	/**
	 * The id variable is overwritten before each lookup, so when a lookup returns null it still
	 * holds that id and the exception names it. For example, if firstBillingItem is found but
	 * backButton is not, the message names backButton's resource.
	 */
	public static BillingItemBinding bind(View view) {
		int id = ViewIds.firstBillingItem;
		BillingItemView billingItemView = ViewBindings.findChildViewById(view, id);
		if (billingItemView != null) {
			id = ViewIds.backButton;
			ImageView imageView = ViewBindings.findChildViewById(view, id);
			if (imageView != null) {
				id = ViewIds.secondBillingItem;
				BillingItemView billingItemView1 = ViewBindings.findChildViewById(view, id);
				if (billingItemView1 != null) {
					id = ViewIds.thirdBillingItem;
					BillingItemView billingItemView2 = ViewBindings.findChildViewById(view, id);
					if (billingItemView2 != null) {
						id = ViewIds.fourthBillingItem;
						BillingItemView billingItemView3 = ViewBindings.findChildViewById(view, id);
						if (billingItemView3 != null) {
							id = ViewIds.panel;
							LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
							if (linearLayout != null) {
								return new BillingItemBinding((LinearLayout) view, billingItemView, imageView, billingItemView1, billingItemView2, billingItemView3, linearLayout);
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static BillingItemBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Inflates with attachToParent false so the parent still supplies layout parameters, then adds
	 * the view itself. parent must be non-null when attachToParent is true.
	 */
	public static BillingItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.billingItemLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return this.root;
	}
}
