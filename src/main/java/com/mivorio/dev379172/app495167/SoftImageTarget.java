/*
 * Delivers a drawable to an ImageView only if the view still carries the Integer tag given at
 * construction, so a reused view now tagged for another icon ignores a late result. The view is
 * held by a SoftReference, and the tag is cleared on delivery, so a second delivery for the same
 * id is ignored.
 */
package com.mivorio.dev379172.app495167;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class SoftImageTarget implements DrawableTarget {

    private final SoftReference<ImageView> viewRef;
    private final int tagId;
    
    public SoftImageTarget(ImageView view, int idTag) {
        viewRef = new SoftReference<ImageView>(view);
        tagId = idTag;
    }

    @Override
    public final void onDrawable(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null) {
                if (tag instanceof Integer) {
                    int storedId = ((Integer) tag).intValue();
                    if (storedId == tagId) {
                        view.setTag(null);
                        view.setImageDrawable(drawable);
                    }
                }
            }
        }
    }

}
