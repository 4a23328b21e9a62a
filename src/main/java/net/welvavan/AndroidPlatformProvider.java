/*
 * findPlatform checks the java.vm.name system property and returns an instance only when it equals
 * Dalvik, otherwise null; cleartext checks ask NetworkSecurityPolicy about each hostname.
 */
package net.welvavan;

import android.security.NetworkSecurityPolicy;

/**
 * The platform on an Android runtime, where the network security config rules cleartext traffic.
 */
public class AndroidPlatformProvider extends Platform {

    static Platform findPlatform() {
        return "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidPlatformProvider() : null;
    }

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
