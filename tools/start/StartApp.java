import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valtedor.news.view_layer.home.activities.MainActivity;
import com.valtedor.news.view_layer.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.sentongo.nigeria_news_more.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/**
 * Starts the app as a device would, under Robolectric: the launcher from the real manifest, against
 * the stand-in backend. Prints what each screen shows and saves screenshots to target/screenshots.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // shared() starts the backend if it is not running yet, so its address is known before any
        // screen asks for it.
        System.out.println("Stand-in backend at " + BackendServer.shared().baseUrl());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        show("Start screen", start.getWindow().getDecorView(), "start.png");
        // getLatestDialog is null when no dialog was shown, and the consent step is then skipped.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show("Consent dialog", consent.getWindow().getDecorView(), "consent.png");
            System.out.println("-> Accept");
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent next = null;
        // At most 150 rounds of idle, each sleeping at least 100 ms, so about 15 seconds before
        // the test gives up.
        for (int i = 0; i < 150 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(start).getNextStartedActivity();
        }
        if (next == null) {
            show("Start screen", start.getWindow().getDecorView(), "start-error.png");
            throw new AssertionError("The start screen did not go on to the home screen");
        }
        // Building from the recorded intent carries over any extras that the start screen put in
        // it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        show("Home screen (drawer open)", home.getWindow().getDecorView(), "home.png");
    }

    private static void idle() throws InterruptedException {
        // The real sleep gives work on other threads time to finish, and idleMainLooper then runs
        // whatever they posted to the main thread.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    private static void show(String title, View root, String file) throws IOException {
        System.out.println("== " + title);
        printTexts(root);
        // The view is forced to exactly 1080 by 1920 pixels, whatever the window size, so every
        // screenshot has the same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", file);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("(screenshot: " + out.getPath() + ")");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
