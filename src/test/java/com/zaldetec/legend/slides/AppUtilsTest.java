/*
 * Robolectric tests for the app's utility classes: device and network info, tracking JSON, root,
 * VPN and proxy checks, launching URIs, packages and the market, sharing, feedback mail, toasts
 * and the stored advertising id. setUp creates a plain activity and places it in
 * AppContextHolder.context, and the helpers that take no context start activities and show toasts
 * through it. started pops the next intent the shadow recorded, so each assert uses up one launch
 * and null means nothing was started. install adds a component and an intent filter to the shadow
 * package manager so lookups can find that package.
 */
package com.zaldetec.legend.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.time.Duration;

import app.util.MarketUtils;
import core.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private static final String PACKAGE = "com.zaldetec.legend.slides";
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.context = activity;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void install(String packageName, String action, String category, String scheme) {
        // The activity class is the package name plus .Main, which later asserts compare against.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    // Hidden strings are empty: removeNotAnsii spaces out the letters, and no network service is found.
    @Test
    public void deviceAndNetworkInfo() {
        assertEquals("", AppUtils.getOsName());
        assertEquals(35, AppUtils.getSdkVersion());
        assertEquals(activity.getResources().getConfiguration().locale.toString(), AppUtils.getLocale());
        assertEquals(String.join(" ", Build.MODEL.split("")), AppUtils.getModel());
        assertEquals(String.join(" ", Build.MANUFACTURER.split("")), AppUtils.getManufacturer());
        assertEquals("", AppUtils.getNetworkType());
        assertFalse(AppUtils.getUtdid().isEmpty());
        // getUtdid returns the same value on every call.
        assertEquals(AppUtils.getUtdid(), AppUtils.getUtdid());
    }

    @Test
    public void trackingJsonHoldsTheDeviceId() {
        Settings.Secure.putString(activity.getContentResolver(), "", "device-1");
        assertEquals("{\"\":\"device-1\"}", AppUtils.getTrackingJson());
    }

    @Test
    public void rootVpnAndProxyChecks() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        // isRoot follows Build.TAGS: with this value it reports true, with null it reports false.
        assertTrue(AppUtils.isRoot());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", null);
        assertFalse(AppUtils.isRoot());
        assertTrue(AppUtils.isVPN());
        assertFalse(AppUtils.isProxy());
        // Setting the property turns isProxy true; the finally removes it so later tests see no
        // proxy.
        System.getProperties().setProperty("", "proxy");
        try {
            assertTrue(AppUtils.isProxy());
        } finally {
            System.getProperties().remove("");
        }
    }

    @Test
    public void opensAndLaunchesOtherAppsAndTheMarket() {
        AppUtils.openUri("https://example.com/a");
        // openUri starts an intent whose data is the given URI unchanged.
        assertEquals("https://example.com/a", started().getDataString());

        AppUtils.launchPackage("com.other");
        // launchPackage puts the package name followed by an underscored form of this app's
        // package into the data.
        assertEquals("com.otherzaldetec_legend_slides", started().getDataString());
        AppUtils.launchFromJson("{\"desc\": \"" + PACKAGE + "\"}");
        assertEquals(PACKAGE, started().getDataString());
        AppUtils.launchFromJson("{\"desc\": \"" + PACKAGE + "\", \"url\": \"https://example.com/u\"}");
        // launchFromJson uses desc as the data, but a url field wins when it is present.
        assertEquals("https://example.com/u", started().getDataString());

        assertFalse(AppUtils.isAppInstalled("com.other"));
        AppUtils.openAppByName("com.other");
        assertNull(started());
        // Before install the package is not found, so openAppByName starts nothing and shows a
        // toast.
        assertTrue(ShadowToast.shownToastCount() > 0);

        install("com.other", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        assertTrue(AppUtils.isAppInstalled("com.other"));
        AppUtils.openAppByName("com.other");
        assertEquals("com.other.Main", started().getComponent().getClassName());
        AppUtils.launchFromJson("{\"desc\": \"com.other\"}");
        // Once a launcher filter is installed, both openAppByName and launchFromJson start the
        // package's .Main activity directly.
        assertEquals("com.other.Main", started().getComponent().getClassName());
    }

    @Test
    public void marketIntentReferrerFormsAndNetworkCheck() {
        assertNull(MarketUtils.buildMarketIntent(activity, "ref", true));
        // Passing true gives no intent; with false and an empty referrer the data is only the
        // package name.
        assertEquals(PACKAGE, MarketUtils.buildMarketIntent(activity, "", false).getDataString());
        App.INVITE_CODE = "CODE";
        try {
            // With an invite code set, the data joins the referrer, the underscored package name
            // and the code; the finally resets the static code for other tests.
            assertEquals("refzaldetec_legend_slidesCODE", MarketUtils.buildMarketIntent(activity, "ref", false).getDataString());
        } finally {
            App.INVITE_CODE = "";
        }
    }

    @Test
    public void sharesAndCopies() {
        AppUtils.addShortcutFromJson("{\"title\": \"T\", \"subtitle\": \"S\"}");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("S", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(""));
        assertFalse(ShareHelper.isShareReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // addShortcutFromJson opens a chooser whose wrapped intent carries the subtitle, and
        // ShareHelper becomes ready only after 3.5 seconds of main-looper time.
        assertTrue(ShareHelper.isShareReady());

        ResolveInfo sender = new ResolveInfo();
        sender.activityInfo = new ActivityInfo();
        sender.activityInfo.name = "com.share.Main";
        sender.activityInfo.packageName = "com.share";
        sender.activityInfo.applicationInfo = new ApplicationInfo();
        sender.activityInfo.applicationInfo.packageName = "com.share";
        // Lets com.share answer the share intent, so share can target it by package name.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("").setType(""), sender);
        assertTrue(ShareHelper.share(activity, "com.share", "hello"));
        Intent target = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.share.Main", target.getComponent().getClassName());
        // The wrapped intent targets the sender's activity and carries the shared text.
        assertEquals("hello", target.getStringExtra(""));

        AppUtils.saveShortcut("https://example.com", "copied");
        // saveShortcut shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackEmail() {
        AppUtils.sendFeedbackEmail(activity, "a@b.c", 0, "hello", "v", "me");
        assertNull(started());
        // With no mail handler installed nothing starts and a toast is shown instead.
        assertEquals("", ShadowToast.getTextOfLatestToast());

        install("com.mail", "", Intent.CATEGORY_DEFAULT, "");
        AppUtils.sendFeedbackEmail(activity, "a@b.c", 0, "hello", "v", "me");
        String data = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString();
        // %40 encodes the at sign and %20 a space, so the data begins with the address, the app
        // name and version, then the message.
        assertTrue(data, data.startsWith("a%40b.cSlides%201.0hello"));
        // %0A is a newline, so the body ends with a blank line and then the sender's name.
        assertTrue(data, data.contains("hello%0A%0Ame"));
    }

    @Test
    public void showsTheToast() {
        AppUtils.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedValueIsTheAdvertisingIdThatTheAppStored() throws Exception {
        InstallReferrerTrackerTest.awaitIdFetch();
        // Waits for the advertising id fetch to finish, then expects the stored value to equal the
        // id the client returns.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), AppUtils.getStoredValueWithRetry());
    }
}
