/*
 * Starts the app the way a home screen would, from the package's launch intent, and checks that
 * the inflated layout's text matches the hello string. It then checks that the dialog's title,
 * message and positive button text match their string resources. Clicking that button and draining
 * the main looper must leave the dialog hidden and the activity finishing.
 */
package mobi.weldelio.go.launcherex.jellybeantheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIconOpensTheScreenAndItsDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The start class comes from the launch intent's component, so the test follows whatever
        // activity the manifest marks as the launcher entry.
        Class<? extends Activity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout root must be a ViewGroup whose first child is the TextView; any other
        // structure makes one of these casts fail.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(context.getString(R.string.hello), text.getText().toString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.dialogtitle), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.dialogcontent), shadowOf(dialog).getMessage().toString());
        assertEquals(context.getString(R.string.dialogok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper must be
        // idled before the listener's dismiss and finish take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
