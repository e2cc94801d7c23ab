package com.ll.llgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of the README (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Runs the app as Android would: the Application, the manifest's launcher activity, the privacy sheet
 * agreed to when it shows, the backend stand-in (stubs/backend) answering on 127.0.0.1, then each activity that the app starts, printing its class and the texts on
 * screen; with -Drobolectric.graphicsMode=NATIVE (Linux x86_64) each screen is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start(0);
        backend.useAsProxy();
        System.out.println("Backend stand-in on 127.0.0.1:" + backend.port());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(app, launchers.get(0).activityInfo.name);
        Dialog seen = null;
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + intent.getComponent().getClassName() + " is not in the build (see README)");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            show(screen, activity.getClass().getName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                View sheet = dialog.getWindow().getDecorView();
                show(screen, "dialog on " + activity.getClass().getSimpleName(), sheet);
                View agree = findByIdName(sheet, "agree");
                if (agree != null) {
                    System.out.println("  -> agree");
                    agree.performClick();
                    idle();
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
        }
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void show(int screen, String title, View root) throws Exception {
        System.out.println("== screen " + screen + ": " + title);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File dir = new File("target/screens");
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", screen, title.replaceAll("[^A-Za-z0-9.]+", "_")));
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("  saved " + out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static View findByIdName(View view, String part) {
        if (view.getId() != View.NO_ID && view.isClickable()) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).toLowerCase().contains(part)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id that no resource names
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByIdName(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
