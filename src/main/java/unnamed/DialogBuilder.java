/*
 * Contract for building a dialog with a custom view and positive and negative buttons, then
 * showing it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public interface DialogBuilder {

    public Context getContext();

    public void positiveButton(String str, OneArgFunction function1);

    public void negativeButton(String str, OneArgFunction function1);

    public void setCustomView(View view);

    public DialogInterface show();
}
