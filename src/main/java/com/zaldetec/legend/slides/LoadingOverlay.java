/*
 * Shows a full-screen overlay, made of the launcher background and a progress bar, inside a
 * FrameLayout that the caller supplies, and later fades it out and removes it. A single lazily
 * created instance holds the current overlay view, so show and hide have to go through the same
 * object returned by getInstance. Each show builds a fresh view. Hide animates its alpha to zero
 * over 500 ms and detaches it from its parent when the animation ends.
 */
package com.zaldetec.legend.slides;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay {

    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    private View overlayView;

    public static LoadingOverlay getInstance() {
        if (instance == null) {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    /**
     * Each call overwrites overlayView, so only the most recently shown overlay is tracked for
     * hide.
     */
    public void show(Activity activity, FrameLayout parentLayout) {
        overlayView = createOverlayView(activity);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );

        parentLayout.addView(overlayView, params);
    }

    private View createOverlayView(Activity activity) {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundResource(R.drawable.slides_launcher_bg);
        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bar spans the full width at the bottom of the overlay. The margin of 16 is in raw
        // pixels, because it is written straight into the layout params without conversion.
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p.bottomMargin = 16;
        progressBar.setLayoutParams(p);
        layout.addView(progressBar);
        return layout;
    }

    public void hide() {
        // This does nothing if show was never called or the view is already detached.
        if (overlayView != null && overlayView.getParent() != null) {
            // 淡出动画
            overlayView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {}

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The parent is checked again because it may have changed during the
                            // fade. Clearing the field afterwards makes later hide calls no-ops
                            // until the next show.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                            }
                            overlayView = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    })
                    .start();
        }
    }
}
