// Stand-in for the Google Analytics v3 client's tracker (shrunk name "bi"), which no registry
// serves: a hit is a map of its own fields and the tracker's, queued on the dispatcher.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class bi {

    private final ap client;
    private final Map<String, String> fields = new HashMap<String, String>();

    bi(ap client) {
        this.client = client;
    }

    /** Sets a field that goes with every later hit. */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** Sends a hit; dropped while the app is opted out. */
    public void a(Map<String, String> hit) {
        if (client.c()) {
            return;
        }
        Map<String, String> merged = new HashMap<String, String>(fields);
        merged.putAll(hit);
        w.a().a(merged);
    }
}
