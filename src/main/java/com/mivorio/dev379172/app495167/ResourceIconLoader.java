/*
 * Looks up a drawable by name in the app's own package, giving null when the lookup finds no id.
 */
package com.mivorio.dev379172.app495167;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource of the app by its name.
 */
final class ResourceIconLoader {

    /**
     * Null when the app has no drawable of that name.
     */
    Drawable loadIcon(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 for an unknown name.
        if (id == 0) {
            return null;
        }
        return res.getDrawable(id);
    }
}
