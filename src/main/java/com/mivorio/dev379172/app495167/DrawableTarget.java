/*
 * Receiver passed to IconLoader.loadIcon; each queued IconRequest carries it as its target.
 */
package com.mivorio.dev379172.app495167;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    public void onDrawable(Drawable drawable);
}
