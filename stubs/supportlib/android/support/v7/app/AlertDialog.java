// Stands in for the old Android support library (com.android.support, which no registry reached here serves):
// the served Heap client (heap-android-client) links against these types to follow apps built on it; this
// app is built on AndroidX, so nothing in it makes one.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ListView;

/** A dialog with up to three buttons and an optional list. */
public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        super(context);
    }

    /** The button [whichButton] (DialogInterface.BUTTON_POSITIVE and the like); none until shown. */
    public Button getButton(int whichButton) {
        return null;
    }

    public ListView getListView() {
        return null;
    }
}
