/*
 * Static helpers that act on the activity held in AppContextHolder. They launch other apps, store
 * pages or URLs, share or copy text, and compose a feedback email. They also report device facts
 * such as root, VPN, proxy, identifiers, locale and the signing-certificate digest. Methods that
 * touch the UI post their work to that activity's UI thread, so callers may be on any thread. Two
 * helpers poll up to 30 times, 100 ms apart, and return an empty string if every try is empty.
 * Most literal strings are produced at run time by StringDecoder.
 */
package com.zaldetec.legend.slides;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ut.device.UTDevice;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONObject;

import app.data.StringPairBean;
import app.data.UpdateInfo;
import app.util.MarketUtils;
import app.util.RootChecker;
import core.AppContextHolder;
import codec.StringDecoder;

public class AppUtils {

    /**
     * Set from StringDecoder when the class is initialised.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Toast must be shown from a looper thread, so the call is posted to the activity's UI thread.
     */
    public static void showToast(String message) {
        AppContextHolder.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses the JSON on the calling thread, then picks a target on the UI thread. If desc is this
     * app's own package, it opens the store page when url is empty, or the url otherwise. For
     * another package it starts that app's launch intent if one exists, and otherwise falls back
     * the same way to the store page or the url. Exceptions during launch are swallowed, but a
     * JSON parse failure is thrown to the caller because it happens outside the try.
     */
    public static void launchFromJson(String json) {
        final UpdateInfo updateInfo = AppContextHolder.gson.fromJson(json, UpdateInfo.class);
        AppContextHolder.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.equals(updateInfo.getDesc(), AppContextHolder.context.getPackageName())) {
                        if (TextUtils.isEmpty(updateInfo.getUrl())) {
                            Intent intent = MarketUtils.buildMarketIntent(AppContextHolder.context,
                                    updateInfo.getDesc(), false);

                            // buildMarketIntent can return null, and then nothing is started.
                            if (intent != null) {
                                AppContextHolder.context.startActivity(intent);
                            }
                        } else {
                            // The action comes from StringDecoder, and the URL's scheme decides
                            // which app receives it.
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(updateInfo.getUrl()));
                            AppContextHolder.context.startActivity(intent);
                        }
                    } else {
                        // getLaunchIntentForPackage returns null when the package is absent or has
                        // no launcher activity, which selects the fallback below.
                        Intent launchIntent = AppContextHolder.context.getPackageManager().getLaunchIntentForPackage(updateInfo.getDesc());
                        if (launchIntent == null) {
                            if (TextUtils.isEmpty(updateInfo.getUrl())) {
                                Intent intent = MarketUtils.buildMarketIntent(AppContextHolder.context,
                                        updateInfo.getDesc(), false);

                                if (intent != null) {
                                    AppContextHolder.context.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(updateInfo.getUrl()));
                                AppContextHolder.context.startActivity(intent);
                            }
                        } else {
                            AppContextHolder.context.startActivity(launchIntent);
                        }
                    }
                } catch (Exception ignorable) {
                }
            }
        });
    }

    public static boolean isRoot() {
        return RootChecker.isRooted();
    }

    /**
     * The VPN and proxy checks are both answered by util.AppUtils.
     */
    public static boolean isVPN() {
        return util.AppUtils.isVPN();
    }

    public static boolean isProxy() {
        return util.AppUtils.isProxy();
    }

    /**
     * Polls readStoredValue up to 30 times with 100 ms sleeps, so the caller may block for about 3
     * seconds. It returns the first non-empty value, or an empty string once all 30 reads were
     * empty. Calling it on the UI thread would stall that thread for the whole wait.
     */
    public static String getStoredValueWithRetry() {
        int maxRetries = 30;
        int attempts = 0;
        while (attempts < maxRetries) {
            try {
                String value = readStoredValue();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
                Thread.sleep(100);
                attempts++;
            } catch (InterruptedException ignorable) {
                ignorable.printStackTrace();
                return readStoredValue();
            }
        }
        return "";
    }

    /**
     * Packs the ADID and the device ID into a two-field JSON string. It can wait up to about 3
     * seconds because getAdjustAdid polls. It returns null rather than an empty string if building
     * the JSON throws.
     */
    public static String getTrackingJson() {
        try {
            String adid = getAdjustAdid();
            String deviceId = getDeviceId();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), adid);
            json.put(StringDecoder.decode(new byte[]{}, ""), deviceId);
            return json.toString();
        } catch (Exception ignorable) {
            ignorable.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same 30 × 100 ms polling as getStoredValueWithRetry, because the Adjust SDK may not
     * have an ADID yet when first asked.
     */
    public static String getAdjustAdid() {
        int maxRetries = 30;
        int attempts = 0;
        while (attempts < maxRetries) {
            try {
                String adid = com.adjust.sdk.Adjust.getAdid();
                if (!TextUtils.isEmpty(adid)) {
                    return adid;
                }
                Thread.sleep(100);
                attempts++;
            } catch (InterruptedException ignorable) {
                ignorable.printStackTrace();
                return com.adjust.sdk.Adjust.getAdid();
            }
        }
        return "";
    }

    /**
     * The device ID sent in the tracking JSON is the Android ID.
     */
    private static String getDeviceId() {
        return getAndroidId();
    }

    /**
     * Reads a Settings.Secure entry whose key comes from StringDecoder. An empty result or any
     * exception returns a separate StringDecoder value instead.
     */
    public static String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(AppContextHolder.context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return StringDecoder.decode(new byte[]{}, "");
            } else {
                return androidId;
            }
        } catch (Exception ignorable) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * The default is empty, so a missing key reads as empty and keeps the retry loop in
     * getStoredValueWithRetry polling.
     */
    private static String readStoredValue() {
        return util.AppUtils.getByKey(App.instance, StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppContextHolder.context);
    }

    /**
     * Takes the first signing certificate reported for this package and parses it as X.509. It
     * digests the certificate's encoded bytes and returns the digest as Base64. The result is an
     * empty string when no context is held, and null if the final digest step throws a checked
     * exception.
     */
    public static String getSignatureHash() {
        Context context = AppContextHolder.context;
        if (context == null) return "";
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String signatureStr = null;
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES fills packageInfo.signatures, and only index 0 is used below.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] cert = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            // The certificate type here and the digest algorithm below are names supplied by
            // StringDecoder.
            cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        try {
            // NO_WRAP keeps the Base64 on a single line with no trailing newline, so it can be
            // compared or sent as one value.
            signatureStr = Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(c.getEncoded()), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return signatureStr;
    }

    public static String getOsName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Reads the primary locale from Configuration.locale. Locale.toString gives a form such as
     * en_US.
     */
    public static String getLocale() {
        return AppContextHolder.context.getResources().getConfiguration().locale.toString();
    }

    /**
     * Build.MANUFACTURER here, and Build.MODEL below, pass through util.AppUtils.removeNotAnsii
     * before being returned.
     */
    public static String getManufacturer() {
        return util.AppUtils.removeNotAnsii(android.os.Build.MANUFACTURER);
    }

    public static String getModel() {
        return util.AppUtils.removeNotAnsii(android.os.Build.MODEL);
    }

    public static String getNetworkType() {
        return util.AppUtils.getNetString(AppContextHolder.context);
    }

    /**
     * True only when isDisabled is false and checkBuildFlag holds. Because isDisabled as shown
     * returns true, this returns false before checkBuildFlag is reached.
     */
    public static boolean isEnabled() {
        if (isDisabled()) return false;
        if (checkBuildFlag()) {
            return true;
        }
        return false;
    }

    /**
     * Equality test of two strings produced by StringDecoder.
     */
    public static boolean checkBuildFlag() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Parses a StringPairBean with a new Gson, then on the UI thread shares the title through
     * ShareHelper. If share reports failure, it copies the subtitle to the clipboard and shares
     * the subtitle instead, passing null as the second argument.
     */
    public static void addShortcutFromJson(String json) {
        Gson gson = new Gson();
        final StringPairBean pair = gson.fromJson(json, StringPairBean.class);

        AppContextHolder.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean ok = ShareHelper.share(AppContextHolder.context,
                        StringDecoder.decode(new byte[]{}, ""),
                        pair.title);

                if (!ok) {
                    ShareHelper.copyToClipboard(AppContextHolder.context,
                            pair.subtitle,
                            StringDecoder.decode(new byte[]{}, ""));

                    ShareHelper.share(AppContextHolder.context, null, pair.subtitle);
                }
            }
        });
    }

    /**
     * Opens the store page for pkg. If no market intent can be built, it opens a URI made by
     * appending pkg to a StringDecoder prefix. Any exception from startActivity is swallowed, so
     * nothing happens when no app can take the intent.
     */
    public static void launchPackage(String pkg) {
        try {
            Intent intent = MarketUtils.buildMarketIntent(AppContextHolder.context, pkg, false);
            if (intent != null) {
                AppContextHolder.context.startActivity(intent);
            } else {
                AppContextHolder.context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(StringDecoder.decode(new byte[]{}, "") + pkg)));
            }
        } catch (Exception ignorable) {
        }
    }

    /**
     * Builds a body from the user's message, an optional contact line and subjectSuffix, followed
     * by maker and model, OS release, package, version name and locale. It places recipient,
     * subject and body into a single URI and offers it through a chooser. The subject is the app
     * name, a space and the version name.
     */
    public static void sendFeedbackEmail(Context context, String recipientEmail, int subjectResId, String userMessage, String subjectSuffix, String userContact) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName stays empty if the lookup fails, so the subject then ends with the app
            // name and a trailing space.
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String appName = context.getString(R.string.app_name);
        String fullBody = userMessage + "\n\n";

        // The contact line is added only when userContact is non-empty.
        if (!TextUtils.isEmpty(userContact)) {
            fullBody += StringDecoder.decode(new byte[]{}, "") + userContact;
        }

        fullBody += StringDecoder.decode(new byte[]{}, "") + subjectSuffix;
        fullBody += StringDecoder.decode(new byte[]{}, "");
        fullBody += Build.MANUFACTURER + " " + Build.MODEL;
        fullBody += StringDecoder.decode(new byte[]{}, "") + Build.VERSION.RELEASE;
        fullBody += StringDecoder.decode(new byte[]{}, "") + context.getPackageName();
        fullBody += StringDecoder.decode(new byte[]{}, "") + versionName;
        fullBody += StringDecoder.decode(new byte[]{}, "") + context.getResources().getConfiguration().locale.toString();

        fullBody += "\n\n";

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        // Each part is passed through Uri.encode so that spaces, ampersands or newlines in the
        // body cannot split the URI into extra fields.
        String data = StringDecoder.decode(new byte[]{}, "") + Uri.encode(recipientEmail) +
                StringDecoder.decode(new byte[]{}, "") + Uri.encode(appName + " " + versionName) +
                StringDecoder.decode(new byte[]{}, "") + Uri.encode(fullBody);
        intent.setData(Uri.parse(data));

        // The resolve check comes first because startActivity throws ActivityNotFoundException
        // when no app can handle the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, "")));
        } else {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes url and title straight to ShareHelper.copyToClipboard.
     */
    public static void saveShortcut(String url, String title) {
        ShareHelper.copyToClipboard(AppContextHolder.context, url, title);
    }

    /**
     * Runs on the calling thread with no try, so if no activity handles the URI, the exception
     * from startActivity reaches the caller.
     */
    public static void openUri(String url) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(url));
        AppContextHolder.context.startActivity(intent);
    }

    /**
     * Returns the boxed Boolean from util.AppUtils.checkAppInstalled.
     */
    public static Boolean isAppInstalled(String pkg) {
        return util.AppUtils.checkAppInstalled(AppContextHolder.context, pkg);
    }

    /**
     * Posted to the UI thread, so the call returns before the app is opened.
     */
    public static void openAppByName(final String appName) {
        AppContextHolder.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                util.AppUtils.openApp(AppContextHolder.context, appName);
            }
        });
    }

    /**
     * Returns true unconditionally, which keeps isEnabled false.
     */
    public static boolean isDisabled() {
        return true;
    }

    public static String getEmptyString() {
        return "";
    }

    public static int getTargetVersion() {
        return 7;
    }

    public static String getEmptyText() {
        return "";
    }
}
