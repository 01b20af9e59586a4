/*
 * Shows the main layout with a dialog over it, built from string resources, whose only button
 * dismisses the dialog and finishes the activity, so confirming the dialog closes this screen.
 */
package mobi.weldelio.go.launcherex.jellybeantheme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The dialog is built and shown inside onCreate, so a recreated activity shows it again.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialogtitle)
                .setMessage(R.string.dialogcontent)
                .setPositiveButton(R.string.dialogok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
}
