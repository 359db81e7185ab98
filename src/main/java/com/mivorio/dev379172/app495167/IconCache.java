package com.mivorio.dev379172.app495167;

import android.graphics.drawable.Drawable;

/**
 * An index-keyed store of drawables used for icons; LruIconCache backs it with a bitmap LRU cache.
 */
public interface IconCache {
    public boolean hasDrawable(int index);
    public Drawable getDrawable(int index);
    public void putDrawable(int index, Drawable drawable);
}
