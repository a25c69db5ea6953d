package unnamed

import android.content.Context
import android.content.Intent
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

/**
 * Opens the system share sheet with a listing: its address and, when there is one, its page
 * [url]. [chooserTitle] titles the sheet (none when null).
 */
fun shareListing(context: Context, listing: ProcessedListing, url: String?, chooserTitle: String?) {
    val text = listOfNotNull(listing.location?.prettyAddress, url)
        .filter { it.isNotBlank() }
        .joinToString("\n")
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
