package unnamed

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar

/**
 * Builds the app's snack bar: a material Snackbar coloured by its [SnackBarType], with an optional
 * action and anchor view.
 */
class SnackBarBuilder private constructor(private val snackbar: Snackbar) {

    fun setType(type: SnackBarType): SnackBarBuilder {
        val color = when (type) {
            SnackBarType.SUCCESS -> R.color.snackbar_success
            SnackBarType.ERROR -> R.color.snackbar_error
            SnackBarType.WARNING -> R.color.snackbar_warning
            SnackBarType.INFO -> R.color.snackbar_info
        }
        snackbar.view.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(snackbar.context, color))
        return this
    }

    fun setAction(text: String, action: (Any) -> Unit): SnackBarBuilder {
        snackbar.setAction(text) { action(it) }
        return this
    }

    fun setAction(@StringRes textRes: Int, action: (Any) -> Unit): SnackBarBuilder =
        setAction(snackbar.context.getString(textRes), action)

    /** Shows the bar above [view] (a bottom bar or button) instead of at the bottom. */
    fun anchorTo(view: View): SnackBarBuilder {
        snackbar.anchorView = view
        return this
    }

    /** Runs [onDismiss] once the bar has gone. */
    fun setOnDismiss(onDismiss: () -> Unit): SnackBarBuilder {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismiss()
        })
        return this
    }

    fun show(): Snackbar {
        snackbar.show()
        return snackbar
    }

    companion object {
        /** [duration] as Snackbar's: LENGTH_SHORT (-1), LENGTH_LONG (0) or milliseconds. */
        fun make(view: View, text: String, duration: Int): SnackBarBuilder =
            SnackBarBuilder(Snackbar.make(view, text, duration))
    }
}
