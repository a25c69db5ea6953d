/*
 * Adapts a Kotlin one-argument function to a dialog button click listener: on each click it hands
 * the dialog to the stored function and discards the button index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    public PositiveClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function1 function1 = this.callback;
        // A null dialog fails this check, so the callback is never invoked with null.
        Intrinsics.checkExpressionValueIsNotNull(dialogInterface, "dialog");
        function1.invoke(dialogInterface);
    }
}
