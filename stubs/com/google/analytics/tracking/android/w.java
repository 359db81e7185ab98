// Stand-in for the Google Analytics v3 client's dispatcher (shrunk name "w"), which no registry
// serves. There is no server to reach: dispatching writes each queued hit to the Android log,
// one line per hit, and empties the queue.
package com.google.analytics.tracking.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class w {

    static final String TAG = "GAV3";

    private static final w instance = new w();
    private final List<Map<String, String>> queue = new ArrayList<Map<String, String>>();
    private int periodSeconds;
    private boolean dispatchPending;

    private final Runnable periodicDispatch = new Runnable() {
        @Override
        public void run() {
            synchronized (w.this) {
                dispatchPending = false;
            }
            c();
        }
    };

    public static w a() {
        return instance;
    }

    /** The local dispatch period: queued hits go out this many seconds after the first. */
    public synchronized void a(int seconds) {
        periodSeconds = seconds;
    }

    synchronized void a(Map<String, String> hit) {
        queue.add(hit);
        if (periodSeconds > 0 && !dispatchPending) {
            dispatchPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(periodicDispatch,
                    periodSeconds * 1000L);
        }
    }

    /** Dispatches the queued hits now. */
    public synchronized void c() {
        for (Map<String, String> hit : queue) {
            Log.i(TAG, new TreeMap<String, String>(hit).toString());
        }
        queue.clear();
    }
}
