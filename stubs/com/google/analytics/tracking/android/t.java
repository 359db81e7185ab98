// Stand-in for the Google Analytics v3 client's exception reporter (shrunk name "t"), which no
// registry serves: sends an exception hit, dispatches, then hands the exception on.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class t implements Thread.UncaughtExceptionHandler {

    private final bi tracker;
    private final w dispatcher;
    private final Thread.UncaughtExceptionHandler next;

    /**
     * The context is ignored here; the library's reporter uses it to build its exception
     * descriptions.
     */
    public t(bi tracker, w dispatcher, Thread.UncaughtExceptionHandler next, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "exception");
        hit.put("&exd", e.getClass().getName() + " in " + thread.getName());
        hit.put("&exf", "1");
        tracker.a(hit);
        dispatcher.c();
        if (next != null) {
            next.uncaughtException(thread, e);
        }
    }
}
