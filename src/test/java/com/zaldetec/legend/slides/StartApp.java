/*
 * Boots the app the way Android would: it starts the launcher, follows the intent it fires into
 * the next screen, and starts that screen with the same intent. It then prints the screen's view
 * tree and every captured log line to standard output and draws the window into a PNG under target
 * for a person to inspect. Native graphics mode is what lets the draw produce real pixels.
 */
package com.zaldetec.legend.slides;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, run by the README's start command: Robolectric hosts the app as Android would. It is
 * the host's part only and is left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup runs the launcher through create, start and resume.
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Three seconds of virtual time is more than the splash's longest wait for the advertising
        // id (2 seconds in StartTest), so its delayed start has fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Resolves the intent against the manifest; if no activity matches, target is null and the
        // next line throws.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        System.out.println("AppActivity started " + target.activityInfo.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = game.getWindow().getDecorView();
        print(root, "");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        // Needs a laid-out window; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
    }

    /**
     * Prints depth first, indenting two spaces per level, quoting the text of TextViews and
     * marking any view that is not VISIBLE, whether INVISIBLE or GONE, as hidden.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
