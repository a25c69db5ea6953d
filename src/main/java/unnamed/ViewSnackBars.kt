package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The scope of the fragment's view: it ends when the view is destroyed. */
fun Fragment.viewScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

/** Shows [message] in a snack bar of [type] on this view, dismissed when [scope] ends. */
fun View.showSnackBar(message: String, type: SnackBarType = SnackBarType.SUCCESS, scope: CoroutineScope) {
    val snackbar = SnackBarBuilder.make(this, message, Snackbar.LENGTH_LONG).setType(type).show()
    scope.coroutineContext[Job]?.invokeOnCompletion { post { snackbar.dismiss() } }
}
