/*
 * Holds the single AnalyticsTracker that getInstance returns, created when this holder class is
 * first loaded.
 */
package com.mivorio.dev379172.app495167;

final class AnalyticsHolder {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
}
