/*
 * Listener for SnackbarLayout that ignores callback a. In callback b, it posts a
 * SnackbarHiddenTask wrapping itself to the handler of SnackbarManager, but only while owner
 * reports isActive.
 */
package unnamed;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

public class SnackbarCallback implements SnackbarLayout.a {
    public final SnackbarManager owner;

    public SnackbarCallback(SnackbarManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view) {
        // no-op
    }

    @Override
    public void b(View view) {
        if (owner.isActive()) {
            SnackbarManager.getHandler().post(new SnackbarHiddenTask(this));
        }
    }
}
