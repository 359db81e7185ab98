/*
 * Template for the ad handlers: slideViews is final, and subclasses supply only the four
 * decisions. The enabled and direction checks run once per layout, then the per-view check runs
 * for each direct child. Each child that passes gets its own posted TranslateAnimation.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

/**
 * Base of the ad handlers: the slide step, decided by the four checks each handler gives.
 */
public abstract class BaseAdHandler implements AdController {

    protected abstract boolean isSlidingEnabled();

    protected abstract boolean canSlideView(Activity activity, View view);

    public abstract boolean canSlideFrom(Activity activity, ViewGroup rootView,
            SlideDirection direction);

    protected abstract int getSlideOffset();

    /**
     * Slides each allowed child of the layout by the offset, once the view is ready.
     */
    @Override
    public final void slideViews(Activity activity, ViewGroup layout, SlideDirection direction) {
        // If either check fails, no child is touched.
        if (!isSlidingEnabled() || !canSlideFrom(activity, layout, direction)) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (canSlideView(activity, child)) {
                // Posting delays the start until the child's queue runs; the animation moves the
                // view from y = getSlideOffset() back to y = 0, and the direction plays no part in
                // it.
                child.post(new AnimationStarter(child,
                        new TranslateAnimation(0, 0, getSlideOffset(), 0)));
            }
        }
    }
}
