/*
 * Builds an intent that opens an app-store listing whose URI carries an install referrer,
 * optionally refusing when no network is connected. isNetworkAvailable screens the active network
 * and then looks for any connected network; buildMarketIntent derives the referrer from the
 * caller's referrer, this app's package name and App.INVITE_CODE, then pins the intent to the
 * market package when that package can handle it. The decoded strings and the message digest are
 * loaded once, in static blocks, when the class initializes.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zaldetec.legend.slides.App;

import codec.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class MarketUtils {
    private static String referrerKey = "";
    private static String marketPackage = "";
    public static String marketUriPrefix = "";

    static {
        marketPackage = StringDecoder.decode(new byte[]{}, "");
        marketUriPrefix = StringDecoder.decode(new byte[]{}, "");
        referrerKey = StringDecoder.decode(new byte[]{}, "");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(Context context) {
        // Returns false when there is no connectivity service, no active network, or the active
        // one is not available; only past those checks are individual networks examined.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (conn == null) {
            return false;
        }
        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        if (!info.isAvailable()) {
            return false;
        }
        // getAllNetworks() 在 Android 5.0 以上才有，更早的版本使用 getAllNetworkInfo() 检测多网络连接
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = conn.getAllNetworks();
            for (Network n : networks) {
                NetworkInfo networkInfo = conn.getNetworkInfo(n);
                // A device whose only connected network is a VPN finds no match here and returns
                // false.
                if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] info2 = conn.getAllNetworkInfo();
            if (info2 == null) {
                return false;
            }
            for (NetworkInfo networkInfo : info2) {
                if (networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent buildMarketIntent(Context context, String downloadReferrer, boolean checkNetwork) {
        // Returns null only when checkNetwork is true and no network is found; otherwise it
        // returns an intent, even if nothing can resolve it.
        if (checkNetwork) {
            // 没有网络时不返回intent
            if (!isNetworkAvailable(context)) {
                return null;
            }
        }

        final Intent marketIntent;
        String referrer;

        String packageName = context.getPackageName();
        // Drops the first four characters, e.g. com.example.game becomes example.game and then
        // example_game; a name of four or fewer characters is kept whole.
        if (packageName.length() > 4) {
            packageName = packageName.substring(4, packageName.length());
        }

        packageName = packageName.replace('.', '_');
        // A referrer that is empty or equals this app's own package name is ignored, and the plain
        // package name becomes the referrer instead.
        if (!TextUtils.isEmpty(downloadReferrer) && !TextUtils.equals(downloadReferrer, context.getPackageName())) {
            referrer = downloadReferrer + StringDecoder.decode(new byte[]{}, "") + packageName;
            String inviteCode = App.INVITE_CODE;
            if (!TextUtils.isEmpty(inviteCode)) {
                referrer += StringDecoder.decode(new byte[]{}, "") + inviteCode;
            }
        } else {
            referrer = context.getPackageName();
        }

        marketIntent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(marketUriPrefix + referrer));
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // When the market package is among the resolving activities, the intent is bound to its
        // first matching activity; otherwise it stays implicit and the system picks a handler.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(marketIntent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            if (TextUtils.equals(resolveInfo.activityInfo.applicationInfo.packageName, marketPackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                marketIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                break;
            }
        }

        return marketIntent;
    }

    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Stays null if the algorithm lookup throws, so any user must check it before calling.
     */
    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
