package unnamed

import android.app.Activity
import android.widget.Toast

/** Shows a short toast with [message]. */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
