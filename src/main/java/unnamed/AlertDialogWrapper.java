/*
 * Adapts android.app.AlertDialog.Builder to the DialogBuilder interface: each setter checks its
 * argument is not null and forwards it to one builder made from the given context, and show()
 * builds and displays the dialog. Setters only take effect if called before show(). Button
 * callbacks are Kotlin functions wrapped in click listeners that pass them the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class AlertDialogWrapper implements DialogBuilder {
    public final AlertDialog.Builder builder;
    public final Context context;

    public AlertDialogWrapper(Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.context = ctx;
        // Built through getContext(), so the context field must be assigned on the line above
        // before this runs.
        this.builder = new AlertDialog.Builder(getContext());
    }

    public void setMessage(CharSequence value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.builder.setMessage(value);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public void setTitle(CharSequence value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.builder.setTitle(value);
    }

    @Override
    public AlertDialog show() {
        // Builder.show() creates and displays a dialog in one step; calling it again makes another
        // dialog from the same settings.
        AlertDialog dialog = this.builder.show();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.show()");
        return dialog;
    }

    @Override
    public void setCustomView(View value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.builder.setView(value);
    }

    @Override
    public void setNegativeButton(String buttonText, Function1 onClicked) {
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
        Intrinsics.checkParameterIsNotNull(onClicked, "onClicked");
        // The wrapper hands onClicked only the dialog and drops the index of the pressed button.
        this.builder.setNegativeButton(buttonText, new NegativeClickListener(onClicked));
    }

    @Override
    public void setPositiveButton(String buttonText, Function1 onClicked) {
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
        Intrinsics.checkParameterIsNotNull(onClicked, "onClicked");
        this.builder.setPositiveButton(buttonText, new PositiveClickListener(onClicked));
    }
}
