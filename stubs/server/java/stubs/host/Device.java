/*
 * Stand-in for a device user of SPMS under Robolectric: grants the permission the launcher asks
 * for, types a user name into AppLoadingPage and taps login, opens the activity the app started,
 * and saves what a screen shows (a PNG and its visible texts). Tests and AppStart share it.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belratra.spms.AppLoadingPage;
import com.belratra.spms.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Device {
    private Device() {
    }

    /** Opens the launcher as the device does, READ_PHONE_STATE granted by the user. */
    public static AppLoadingPage openLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(AppLoadingPage.class).setup().get();
    }

    /** Types the name, taps login and waits for the launcher to finish or toast. */
    public static AppLoadingPage login(String userName) throws InterruptedException {
        AppLoadingPage page = openLauncher();
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.app_loading_user_name)).setText(userName);
        page.findViewById(R.id.app_loading_login_btn).performClick();
        DeviceRunner.idleUntil(() -> page.isFinishing() || ShadowToast.getLatestToast() != null);
        return page;
    }

    /** Creates, starts and resumes the activity that from started last. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Saves the activity's window (and a dialog over it) as dir/name.png and its texts as name.txt. */
    public static void save(Activity activity, File dir, String name) throws Exception {
        dir.mkdirs();
        StringBuilder texts = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        texts(root, texts);
        write(root, new File(dir, name + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), texts);
            write(dialog.getWindow().getDecorView(), new File(dir, name + "_dialog.png"));
        }
        if (ShadowToast.getLatestToast() != null) texts.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static void write(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
