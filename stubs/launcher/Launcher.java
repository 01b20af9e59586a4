/*
 * Stand-in for the home-screen launcher that loads this theme package. It is not that launcher,
 * only a plain host that does its part under Robolectric: it starts the app from its launch
 * intent, then reads the theme's strings, arrays and drawables by name, as the launcher does,
 * and prints what it finds. Run it with: mvn -B test -Dtest=Launcher -Dicons=browser,phone
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String THEME = "mobi.weldelio.go.launcherex.jellybeantheme";

    private Resources res;

    @Test
    public void run() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        res = host.createPackageContext(THEME, 0).getResources();
        homeScreen(host.getPackageManager());
        applyTheme();
        icons(System.getProperty("icons", ""));
    }

    private void homeScreen(PackageManager pm) throws Exception {
        System.out.println("== Home screen");
        Intent launch = pm.getLaunchIntentForPackage(THEME);
        ApplicationInfo info = pm.getApplicationInfo(THEME, 0);
        System.out.println("app: " + pm.getApplicationLabel(info));
        System.out.println("icon loads: " + (info.icon != 0 && res.getDrawable(info.icon, null) != null));
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        printTexts(activity.findViewById(android.R.id.content));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog title: " + shadowOf(dialog).getTitle());
        System.out.println("dialog message: " + shadowOf(dialog).getMessage());
        System.out.println("dialog button: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("app closed: " + activity.isFinishing());
    }

    private void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void applyTheme() {
        System.out.println("== Apply the theme");
        System.out.println("theme_title: " + res.getString(id("theme_title", "string")));
        System.out.println("theme_info: " + res.getString(id("theme_info", "string")));
        for (String preview : new String[] {"themepreview", "themepreview1", "themepreview2"}) {
            System.out.println(preview + ": " + (loads(preview) ? "loads" : "missing"));
        }
        for (String list : new String[] {"wallpaperlist", "backgroundlist", "dock_backgroundlist"}) {
            for (String item : res.getStringArray(id(list, "array"))) {
                System.out.println(list + ": " + item + " loads " + loads(item)
                        + ", " + item + "_thumb loads " + loads(item + "_thumb"));
            }
        }
    }

    private void icons(String names) {
        System.out.println("== Icons");
        for (String name : names.split(",")) {
            String icon = name.trim();
            if (!icon.isEmpty()) {
                System.out.println(icon + ": " + (loads(icon) ? "in theme" : "not in theme"));
            }
        }
    }

    private int id(String name, String type) {
        return res.getIdentifier(name, type, THEME);
    }

    private boolean loads(String drawable) {
        int id = id(drawable, "drawable");
        return id != 0 && res.getDrawable(id, null) != null;
    }
}
