package unnamed

import android.content.Context
import android.content.Intent

/**
 * Shares a listing or a building through the system share sheet: the title as the subject and the
 * text (with its web address) as the body. The id and kind go along as extras for the receiver that
 * records the share.
 */
object ShareHelper {
    fun share(context: Context, id: String, title: String, text: String, isBuilding: Boolean) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(if (isBuilding) "building_id" else "listing_id", id)
        }
        context.startActivity(Intent.createChooser(send, title))
    }
}
