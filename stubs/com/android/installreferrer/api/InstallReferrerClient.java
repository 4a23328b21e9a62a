// Stands in for Google Play's install referrer client
// (com.android.installreferrer.api.InstallReferrerClient). There is no store here. startConnection answers
// on the main looper (posted with a Handler, so a listener that reconnects from its callback does not
// recurse): FEATURE_NOT_SUPPORTED, or OK with the details once a referrer was handed over.
// Two static hooks, for a test's or a try's own input; they hold for every later startConnection:
//   handOver(String referrer, long clickSeconds, long installSeconds): answer OK with these details;
//       handOver(null, 0, 0) takes them back.
//   setServiceState(ServiceState state): UNAVAILABLE answers SERVICE_UNAVAILABLE, DISCONNECTS calls
//       onInstallReferrerServiceDisconnected() instead of answering; NORMAL (the start) undoes both.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {

    public enum ServiceState { NORMAL, UNAVAILABLE, DISCONNECTS }

    /**
     * Only three codes here; Play's class also has SERVICE_DISCONNECTED, DEVELOPER_ERROR and
     * PERMISSION_ERROR, which this stub never answers.
     */
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static ReferrerDetails handedOver;
    private static ServiceState serviceState = ServiceState.NORMAL;
    private ReferrerDetails details;

    private InstallReferrerClient() {
    }

    /**
     * The context is ignored, so a null one is accepted here, while Play's builder throws
     * IllegalArgumentException on build.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static synchronized void handOver(String referrer, long clickSeconds, long installSeconds) {
        handedOver = referrer == null ? null : new ReferrerDetails(referrer, clickSeconds, installSeconds);
    }

    public static synchronized void setServiceState(ServiceState state) {
        serviceState = state;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        final ServiceState state;
        final ReferrerDetails offered;
        synchronized (InstallReferrerClient.class) {
            state = serviceState;
            offered = handedOver;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == ServiceState.DISCONNECTS) {
                listener.onInstallReferrerServiceDisconnected();
            } else if (state == ServiceState.UNAVAILABLE) {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
            } else if (offered == null) {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
            } else {
                details = offered;
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (details == null) {
            throw new IllegalStateException("not connected");
        }
        return details;
    }

    public void endConnection() {
        details = null;
    }
}
