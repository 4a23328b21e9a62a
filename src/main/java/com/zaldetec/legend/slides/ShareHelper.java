/*
 * Builds and launches share intents, copies text to the clipboard, and keeps a flag that turns
 * true 3.5 seconds after a share is launched. Method share opens a chooser either over all
 * handlers of the configured MIME type or, when given a package name, over an intent pinned to a
 * matching activity. After launching, resetShareFlag clears shareReady and startShare posts a
 * delayed runnable on a static Handler to set it again. Method recycle cancels any pending
 * runnable first, so at most one is queued at a time.
 */
package com.zaldetec.legend.slides;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import static codec.StringDecoder.decode;

import java.util.List;

public class ShareHelper {
    public static String clipboardLabel = decode(new byte[]{}, "");
    public static final String shareSubject = decode(new byte[]{}, "");
    private static String shareMimeType = decode(new byte[]{}, "");
    private static String shareFallbackPackage = decode(new byte[]{}, "");
    private static boolean shareReady = false;
    /**
     * It is created during class initialization with no explicit Looper, so it binds to the looper
     * of whichever thread first loads ShareHelper, and that thread must have one.
     */
    private static final Handler HANDLER = new Handler();
    private static Runnable runnable;

    public static void copyToClipboard(Context context, String link, String toastMsg) {
        // The toast appears only when the clipboard service was found and the message is
        // non-empty.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(decode(new byte[]{}, ""));
        ClipData clipData = ClipData.newPlainText(decode(new byte[]{}, ""), link);
        if(manager != null) {
            manager.setPrimaryClip(clipData);
            if (!TextUtils.isEmpty(toastMsg)) {
                Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean share(Activity activity, String pkgName, String shareContent){
        if(activity == null) {
            return false;
        }
        Intent intent;
        // A null package means a general chooser. A non-null package with no matching activity
        // makes share return false without launching anything.
        if(pkgName != null) {
            intent = createTargetShareIntent(activity, pkgName);
        } else {
            intent = createShareIntent(activity, shareMimeType);
        }
        if(intent == null) {
            return false;
        }
        intent.putExtra(decode(new byte[]{}, ""), shareContent);
        // The chooser is titled with the app name, and its result returns to the activity's
        // onActivityResult with request code 10.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getText(R.string.app_name)), 10);
        resetShareFlag(activity);
        return true;
    }

    private static void resetShareFlag(Activity activity) {
        shareReady = false;
        startShare();
    }

    private static Intent createShareIntent(Context context, String mimeType) {
        Intent shareIntent = new Intent(decode(new byte[]{}, ""));
        shareIntent.setType(mimeType);
        shareIntent.putExtra(decode(new byte[]{}, ""), context.getString(R.string.app_name));
        shareIntent.putExtra(decode(new byte[]{}, ""), context.getString(R.string.app_name));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    public static Intent createTargetShareIntent(Context context, String pkgName) {
        Intent intent = createShareIntent(context, shareMimeType);
        // Appending info1 to info2 puts the fallback-type handlers first. So when one package
        // handles both types, its fallback-type activity is the one matched.
        List<ResolveInfo> info1 = context.getPackageManager().queryIntentActivities(intent, 0);

        Intent shareIntent = createShareIntent(context, shareFallbackPackage);
        List<ResolveInfo> info2 = context.getPackageManager().queryIntentActivities(shareIntent, 0);

        info2.addAll(info1);
        for(ResolveInfo info : info2) {
            ActivityInfo activityInfo = info.activityInfo;
            if(TextUtils.equals(pkgName, activityInfo.packageName)) {
                Intent targetIntent;
                // Both branches produce an intent of the main MIME type, even when the match came
                // from the fallback query. setComponent then pins that intent to the matched
                // activity.
                if(TextUtils.equals(pkgName, clipboardLabel)) {
                    targetIntent = createShareIntent(context, shareMimeType);
                } else {
                    targetIntent = new Intent(intent);
                }
                targetIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                return targetIntent;
            }
        }
        return null;
    }

    public static boolean isShareReady() {
        return shareReady;
    }

    public static void startShare() {
        recycle();
        runnable = new Runnable() {
            @Override
            public void run() {
                shareReady = true;
            }
        };
        // Example: a share at 0 ms keeps isShareReady false until about 3500 ms. A second share at
        // 2000 ms cancels the first runnable, so the flag turns true only at about 5500 ms.
        HANDLER.postDelayed(runnable, 3500L);
    }

    public static void recycle() {
        if(runnable != null) {
            HANDLER.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
