/*
 * Holds its view through a WeakReference, so a queued run keeps no view in memory and quietly does
 * nothing once the view has been collected.
 */
package com.mivorio.dev379172.app495167;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an animation on a view that is still referenced and not gone.
 */
final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation anim) {
        viewRef = new WeakReference<View>(view);
        animation = anim;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        if ((view == null) || (animation == null)) {
            return;
        }
        // Only GONE views are skipped; an INVISIBLE view still gets the animation.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.startAnimation(animation);
    }
}
