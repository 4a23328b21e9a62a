// Stand-in for the offerwall SDK: its entry point. There is no offer server here: the offerwall is
// available as soon as someone listens, and showing it reports it ready, then closed.
package mediation;

import android.os.Handler;
import android.os.Looper;

import listeners.OfferwallListener;

public final class LifecycleTracker {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OfferwallListener listener;
    private static boolean available;

    private LifecycleTracker() {
    }

    public static void setListener(OfferwallListener listener) {
        LifecycleTracker.listener = listener;
        available = listener != null;
        handler.post(() -> {
            if (LifecycleTracker.listener != null) {
                LifecycleTracker.listener.onAvailabilityChanged(available);
            }
        });
    }

    public static boolean isOfferwallAvailable() {
        return available;
    }

    public static void show() {
        handler.post(() -> {
            if (listener != null) {
                listener.onOfferwallReady();
                listener.onOfferwallClosed();
            }
        });
    }
}
