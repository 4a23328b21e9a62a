// Stand-in for the Tapjoy SDK: a placement. With no content server here, its content is a placeholder
// ("Ad" in white on dark blue) shown in a dialog.
package com.tapjoy;

import android.app.Dialog;
import android.widget.TextView;

import placeholder.PlaceholderAd;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    /** Content comes with a successful request, so it can be shown (once) from onRequestSuccess on. */
    public void requestContent() {
        Tapjoy.handler.post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError("Tapjoy is not connected"));
                return;
            }
            // Every request made while connected succeeds here, unlike Tapjoy, whose server may
            // have no content or fail.
            contentAvailable = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        if (!contentAvailable) {
            return;
        }
        contentAvailable = false;
        TextView content = PlaceholderAd.create(Tapjoy.context);
        content.setOnClickListener(v -> listener.onClick(this));
        Dialog dialog = new Dialog(Tapjoy.context);
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> listener.onContentShow(this));
        dialog.setOnDismissListener(d -> listener.onContentDismiss(this));
        dialog.show();
    }
}
