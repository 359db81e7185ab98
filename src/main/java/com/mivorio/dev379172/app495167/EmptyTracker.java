/*
 * A stateless tracker with a package-private constructor, whose one shared instance lives in
 * EmptyTrackerHolder.
 */
package com.mivorio.dev379172.app495167;

public final class EmptyTracker {

    EmptyTracker() {
        super();
    }
}
