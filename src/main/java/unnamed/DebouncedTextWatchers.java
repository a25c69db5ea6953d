/*
 * Attaches a debounced text watcher to an EditText. Each edit cancels any pending delivery on a
 * main-looper Handler and posts a new one after delayMillis, so onTextChangedDelayed receives the
 * Editable only once edits pause for that long. When the view detaches from its window, pending
 * posts are dropped and both the text watcher and the attach listener are removed, so no delivery
 * follows the detach. The $default variant supplies a 2500 delay when bit 2 of the mask is set. It
 * returns the watcher, so a caller can also remove it directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public abstract class DebouncedTextWatchers {
    public static final TextWatcher addDebouncedTextWatcher(final EditText editText, final Function1 onTextChangedDelayed, final long delayMillis) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(onTextChangedDelayed, "onTextChangedDelayed");
        // The watcher and the detach listener share this Handler, which runs posted work on the
        // main thread whatever thread built it.
        final Handler handler = new Handler(Looper.getMainLooper());
        TextWatcher textWatcher = new TextWatcher() {
            public static final void invokeDelayed$lambda$0(Function1 onTextChangedDelayed, Editable editable) {
                Intrinsics.checkNotNullParameter(onTextChangedDelayed, "$onTextChangedDelayed");
                onTextChangedDelayed.invoke(editable);
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(final Editable editable) {
                // Passing null clears every pending post on this handler, and the handler belongs
                // only to this watcher. Example: with a 500 ms delay, edits at 0, 200 and 400 ms
                // produce a single delivery at 900 ms.
                handler.removeCallbacksAndMessages(null);
                Handler handler2 = handler;
                final Function1 function1 = onTextChangedDelayed;
                handler2.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        invokeDelayed$lambda$0(function1, editable);
                    }
                }, delayMillis);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Without this cleanup a delivery could still run after the view has left its window, and
        // the watcher would stay registered.
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                handler.removeCallbacksAndMessages(null);
                // The listener removes itself, so a later re-attach and detach finds nothing left
                // to clean.
                editText.removeOnAttachStateChangeListener(this);
                editText.removeTextChangedListener(textWatcher);
            }
        });
        return textWatcher;
    }

    public static TextWatcher addDebouncedTextWatcher$default(EditText editText, Function1 onTextChangedDelayed, long delayMillis, int mask, Object marker) {
        // Only delayMillis has a default, and the marker argument is ignored.
        if ((mask & 2) != 0) {
            delayMillis = 2500;
        }
        return addDebouncedTextWatcher(editText, onTextChangedDelayed, delayMillis);
    }
}
