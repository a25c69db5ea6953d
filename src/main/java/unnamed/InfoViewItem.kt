package unnamed

import com.cydevex.compass.viewmodels.contacts.InfoType

/** One row of contact information: a label, its text and the kind of information it holds. */
abstract class InfoViewItem(
    private val label: String,
    private val body: String,
    private val type: InfoType
) {
    open fun getLabel(): String = label

    open fun getBody(): String = body

    open fun getType(): InfoType = type
}
