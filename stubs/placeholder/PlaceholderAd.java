// Shared by the ad SDK stand-ins: with no ad server here, every ad they fill is this placeholder, the
// word "Ad" in white on dark blue.
package placeholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd {

    private PlaceholderAd() {
    }

    public static TextView create(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF00008B);
        ad.setGravity(Gravity.CENTER);
        return ad;
    }
}
