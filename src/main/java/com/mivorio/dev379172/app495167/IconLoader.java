/*
 * Queues icon requests for a background worker and holds the icon TypedArray from
 * R.array.activity_000_icons. loadIcon adds an IconRequest under the icons lock, wakes any thread
 * waiting on that list, and starts loaderThread on first use. IconLoaderTask, run by that thread,
 * shares the queue, cache, handler, context and array with this class. The array and context are
 * held weakly, so either may be gone by the time they are read and must be checked for null.
 */
package com.mivorio.dev379172.app495167;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final ArrayList<IconRequest> icons;
    final IconCache cache;

    /**
     * Handler() binds to the looper of the thread that constructs the loader, so that thread needs
     * a looper.
     */
    final Handler handler = new Handler();
    final IconLoaderTask loaderTask = new IconLoaderTask(this);
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    private int iconArrayRes = 0;

    IconLoader(IconCache iconCache, Context context) {
        cache = iconCache;
        icons = new ArrayList<IconRequest>();
        iconArrayRes = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        Resources res = context.getResources();
        if (res != null) {
            iconsRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    // Recycles (reduces references to) the icon typed array.
    public final void recycleIcons() {
        if (iconsRef != null) {
            TypedArray oldIcons = iconsRef.get();
            if (oldIcons != null) {
                oldIcons.recycle();
            }
            // Dropping the reference keeps later readers from reaching an array that has already
            // been recycled.
            iconsRef = null;
        }
    }

    /**
     * Reloads icons from an updated resources collection.
     */
    public final void reloadIcons(final Resources resources) {
        recycleIcons();
        if (resources != null) {
            // The array id saved by the constructor is reused, so the same icon list is read from
            // the new resources.
            iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayRes));
        }
    }

    /**
     * Queues a request for the icon at index and starts the loader thread the first time.
     */
    public final void loadIcon(int index, DrawableTarget target) {
        IconRequest request = new IconRequest(this);
        request.index = index;
        request.target = target;
        synchronized (icons) {
            icons.add(request);
            icons.notifyAll();
        }
        // Only a thread still in state NEW is started, so repeated calls never call start twice,
        // which would throw.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        }
    }

    /**
     * Field initialisers run in source order, so loaderTask already exists when this thread is
     * created.
     */
    Thread loaderThread = new Thread(loaderTask);
    
}
