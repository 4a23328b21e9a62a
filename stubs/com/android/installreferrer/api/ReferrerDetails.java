// Stands in for Google Play's install referrer details (com.android.installreferrer.api.ReferrerDetails):
// the referrer and timestamps that InstallReferrerClient.handOver was given.
package com.android.installreferrer.api;

/**
 * Fewer getters than Play's class: there is no getGooglePlayInstantParam here.
 */
public class ReferrerDetails {
    private final String referrer;
    private final long clickSeconds;
    private final long installSeconds;

    ReferrerDetails(String referrer, long clickSeconds, long installSeconds) {
        this.referrer = referrer;
        this.clickSeconds = clickSeconds;
        this.installSeconds = installSeconds;
    }

    public String getInstallReferrer() {
        return referrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installSeconds;
    }
}
