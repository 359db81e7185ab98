/*
 * Holds the shared EmptyTracker, created when this holder class is first loaded.
 */
package com.mivorio.dev379172.app495167;

final class EmptyTrackerHolder {
    public static final EmptyTracker INSTANCE = new EmptyTracker();
}
