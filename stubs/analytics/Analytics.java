// Stand-in for the analytics SDK that the TopOn event reporter feeds: its tracker logs each event
// under the tag "Analytics".
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    private static final Tracker tracker = new Tracker();

    private Analytics() {
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static final class Tracker {
        private Tracker() {
        }

        public void logEvent(String name, Bundle params) {
            Log.i("Analytics", name + " " + params);
        }
    }
}
