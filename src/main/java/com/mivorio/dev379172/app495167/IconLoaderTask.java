/*
 * Consumer side of a shared queue. The loader's icons list is the queue, guarded by its own
 * monitor, and this loop takes one request at a time in insertion order. Drawables are looked up
 * in loader.cache first and stored there after a load. Every delivery goes through loader.handler,
 * so targets are called on that handler's thread. The loop ends only when the thread is
 * interrupted.
 */
package com.mivorio.dev379172.app495167;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The loader thread's work: serves the queued requests in order, from the cache or else from the
 * icon array, and delivers each drawable on the loader's handler.
 */
final class IconLoaderTask implements Runnable {

    private final IconLoader loader;

    IconLoaderTask(IconLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                IconRequest request;
                synchronized (loader.icons) {
                    // A loop, not an if, so a wake-up with the list still empty waits again; wait
                    // releases the monitor so requests can be added.
                    while (loader.icons.isEmpty()) {
                        loader.icons.wait();
                    }
                    // Taken while holding the lock, so the queue is not held while the drawable
                    // loads below.
                    request = loader.icons.remove(0);
                }
                Drawable drawable = loader.cache.getDrawable(request.index);
                if (drawable == null) {
                    TypedArray iconArray = loader.iconsRef == null ? null : loader.iconsRef.get();
                    if (iconArray == null) {
                        // When the icon array has been cleared or collected, the request is
                        // dropped and its target is never called.
                        continue;
                    }
                    drawable = iconArray.getDrawable(request.index);
                    loader.cache.putDrawable(request.index, drawable);
                }
                loader.handler.post(new Delivery(request.target, drawable));
            }
        } catch (InterruptedException e) {
            // The thread is stopped.
        }
    }

    private static final class Delivery implements Runnable {
        private final DrawableTarget target;
        private final Drawable drawable;

        Delivery(DrawableTarget target, Drawable drawable) {
            this.target = target;
            this.drawable = drawable;
        }

        @Override
        public void run() {
            target.onDrawable(drawable);
        }
    }
}
