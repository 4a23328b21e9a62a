// Stand-in for the offerwall SDK: its entry point. With no offer server here, the offerwall is a
// placeholder ("Ad" in white on dark blue) in a dialog over the activity given to init.
package mediation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import errors.OfferwallError;
import listeners.OfferwallListener;

public final class LifecycleTracker {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Activity activity;
    private static OfferwallListener listener;
    private static boolean available;

    private LifecycleTracker() {
    }

    /** Keeps the activity the offerwall is shown over. */
    public static void init(Activity activity) {
        LifecycleTracker.activity = activity;
    }

    /** The offerwall needs no server here, so it is available as soon as someone listens. */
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

    /** Loads the offerwall's content (ready), shows it, and reports it closed when dismissed. */
    public static void show() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                listener.onError(new OfferwallError("No activity to show the offerwall over"));
                return;
            }
            TextView content = new TextView(activity);
            content.setText("Ad");
            content.setTextColor(Color.WHITE);
            content.setBackgroundColor(0xFF00008B);
            content.setGravity(Gravity.CENTER);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onOfferwallClosed();
                }
            });
            listener.onOfferwallReady();
            dialog.show();
        });
    }
}
