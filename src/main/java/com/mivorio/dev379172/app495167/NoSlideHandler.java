/*
 * Subclass of BaseAdHandler that turns sliding off: sliding is reported as disabled, no view or
 * direction can slide, and the slide offset is zero.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Does not allow any slide to be used.
 */
public final class NoSlideHandler extends BaseAdHandler {

	@Override
	protected final boolean isSlidingEnabled() {
		return false;
	}

	@Override
	protected final boolean canSlideView(final Activity activity, final View view) {
		// Returns false for any activity and view, including null ones.
		return false;
	}

	@Override
	public final boolean canSlideFrom(final Activity activity,
			final ViewGroup rootView, final SlideDirection direction) {
		return false;
	}

	@Override
	protected final int getSlideOffset() {
		return 0;
	}

}
