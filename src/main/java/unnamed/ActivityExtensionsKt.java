/*
 * Dismisses the on-screen keyboard for an activity by asking the input method service to hide the
 * soft input for the window of the view that currently has focus. It quietly does nothing when
 * that service is missing or no view has focus.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityExtensionsKt {

    public static final void hideKeyboard(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        Object systemService = fragmentActivity.getSystemService("input_method");
        InputMethodManager inputMethodManager =
                (InputMethodManager) ((systemService instanceof InputMethodManager) ? systemService : null);
        if (inputMethodManager == null) {
            return;
        }
        // The window token comes from the focused view, so with nothing focused there is no window
        // to target.
        View currentFocus = fragmentActivity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
