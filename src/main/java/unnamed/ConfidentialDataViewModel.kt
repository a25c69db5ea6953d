package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.processedlisting.ActionType

/** Holds the sections of a listing's confidential (agent-only) data, in the order they are shown. */
class ConfidentialDataViewModel(
    private val confidentialData: List<SectionModel>
) : ViewModel() {

    fun sectionModels(): List<SectionModel> = confidentialData

    /** A tap on a plain row copies its value (else its label) to the clipboard. */
    fun rowClickListener(): (View, SectionModel.Row) -> Unit = { view, row ->
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(row.label, row.value ?: row.label))
    }

    /** A tap on a phone, e-mail or link row dials, writes to or opens it. */
    fun linkClickListener(): (View, SectionModel.Row) -> Unit = { view, row ->
        val text = row.value ?: row.label
        val intent = when (row.type) {
            ActionType.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text"))
            ActionType.EMAIL -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$text"))
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(text))
        }
        view.context.startActivity(intent)
    }
}
