/*
 * Puts a newly inflated layout in the parent slot of an existing view and returns it, or returns
 * null when it cannot.
 */
package com.mivorio.dev379172.app495167;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces a view in its parent with a newly inflated layout at the same
 * child index.
 */
public final class ViewReplacer {
	
	public static View replaceWithInflated(View viewToReplace, int layoutId) {
		if (viewToReplace == null) return null;
		final Context context = viewToReplace.getContext();
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) return null;
		ViewGroup layout = (ViewGroup) viewToReplace.getParent();
		if (layout == null) return null;
		// The index is read before removal because removing the view shifts the later children
		// down.
		int index = layout.indexOfChild(viewToReplace);
		layout.removeView(viewToReplace);
		// Passing false keeps the view unattached; the parent only supplies layout params, so
		// addView places it at the saved index.
		View view = inflater.inflate(layoutId, layout, false);
		layout.addView(view, index);
		return view;
	}

}
