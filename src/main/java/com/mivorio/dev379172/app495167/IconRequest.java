package com.mivorio.dev379172.app495167;

/**
 * One queued icon load: the array index to fetch, the target to deliver to, and the loader that
 * created it.
 */
final class IconRequest {

    public int index;
    public DrawableTarget target;

    IconRequest(IconLoader owner) {
        super();
        this.owner = owner;
    }

    final IconLoader owner;
}
