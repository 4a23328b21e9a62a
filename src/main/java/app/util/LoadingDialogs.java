/*
 * Builds a loading dialog entirely in code: a rounded horizontal panel holding an indeterminate
 * spinner and a text label, inside a dialog window of fixed width with a transparent background.
 * The dialog is shown at once if the activity is still alive and is returned either way, so the
 * caller keeps it to dismiss later.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import codec.StringDecoder;
import util.AppUtils;

public class LoadingDialogs {

    /**
     * 显示加载中的对话框
     */
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);

        LinearLayout ln = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ln.setOrientation(LinearLayout.HORIZONTAL);
        lp.setMargins(0, 0, 0, 0);
        ln.setLayoutParams(lp);
        // setPadding takes raw pixels, so these spacings are not scaled for screen density, unlike
        // the dialog width.
        ln.setPadding(16, 20, 16, 20); // 设置内边距
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(8.0f);
        gd.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        ln.setBackground(gd);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv = new TextView(activity); // 文本设置
        // Weight 1.0 lets the label take all the width left after the spinner, and the 24-pixel
        // left margin keeps it clear of the spinner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = 24;
        tv.setLayoutParams(params);
        tv.setText(StringDecoder.decode(new byte[]{}, ""));

        ln.addView(progressBar); // 添加圆形进度条和文本
        ln.addView(tv);

        dialog.setContentView(ln); // 添加布局

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = AppUtils.dpToPx(activity, 280); // 设置对话框的宽度
        window.setAttributes(wl);
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Activity.isDestroyed exists only from API 17, so older devices check only isFinishing;
        // showing a dialog on a finishing or destroyed activity can fail with a window error.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }

        return dialog;
    }

}
