// Stand-in for the Google Analytics v3 client's hit builder (shrunk name "av"), which no registry
// serves.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class av {

    private final Map<String, String> fields = new HashMap<String, String>();

    private av(String hitType) {
        fields.put("&t", hitType);
    }

    /** An app view. */
    public static av b() {
        return new av("appview");
    }

    /** An event; a null label or value is left out. */
    public static av a(String category, String action, String label, Long value) {
        av builder = new av("event");
        builder.fields.put("&ec", category);
        builder.fields.put("&ea", action);
        if (label != null) {
            builder.fields.put("&el", label);
        }
        if (value != null) {
            builder.fields.put("&ev", value.toString());
        }
        return builder;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
