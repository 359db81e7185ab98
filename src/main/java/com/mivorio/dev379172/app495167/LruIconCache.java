/*
 * Stores icons as bitmaps in a Picasso LruCache keyed by the index in decimal text, so index 7 is
 * stored under "7". putDrawable turns any drawable into a bitmap before storing it. getDrawable
 * wraps a hit in a new BitmapDrawable built with resources from a weakly held context.
 */
package com.mivorio.dev379172.app495167;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {

    private final LruCache cache;

    private WeakReference<Context> contextRef = null;

    public LruIconCache(Context context) {
        cache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable getDrawable(int index) {
        String key = Integer.toString(index);
        Bitmap bitmap = cache.get(key);
        // Returns null both on a cache miss and when the context has been collected, so callers
        // cannot tell the two cases apart.
        Context context = contextRef == null ? null : contextRef.get();
        Resources res = context == null ? null : context.getResources();
        return (bitmap != null && res != null) ? new BitmapDrawable(res,
                bitmap)
                : null;
    }

    @Override
    public final void putDrawable(int index, Drawable drawable) {
        Bitmap bitmap;
        // The bitmap of a BitmapDrawable is stored as it is, without redrawing it.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A missing intrinsic size becomes 1, so a drawable reporting 48 by -1 is drawn into a
            // 48 by 1 bitmap.
            int width = drawable.getIntrinsicWidth();
            if (width <= 0) {
                width = 1;
            }
            int height = drawable.getIntrinsicHeight();
            if (height <= 0) {
                height = 1;
            }
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds cover the whole canvas, so the drawable fills the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(),
                    canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            cache.set(Integer.toString(index), bitmap);
        }
    }

    @Override
    public final boolean hasDrawable(int index) {
        String key = Integer.toString(index);
        Bitmap bitmap = cache.get(key);
        return (bitmap != null);
    }

}
