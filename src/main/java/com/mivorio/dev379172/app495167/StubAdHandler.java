/*
 * A BaseAdHandler variant in which sliding is off: each check answers false and the offset is
 * zero, so callers never move a view.
 */
package com.mivorio.dev379172.app495167;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class StubAdHandler extends BaseAdHandler {
    @Override
    protected final boolean isSlidingEnabled() {
        return false;
    }

    @Override
    protected final boolean canSlideView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean canSlideFrom(Activity activity, ViewGroup rootView,
            SlideDirection direction) {
        return false;
    }

    @Override
    protected final int getSlideOffset() {
        return 0;
    }

}
