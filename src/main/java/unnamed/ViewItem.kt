package unnamed

import com.cydevex.compass.viewmodels.contacts.InfoType
import java.io.Serializable

/** One row of a contact's information lists (ViewItemAdapter): its text, the line under it and the kind of information. */
open class ViewItem(
    val title: String?,
    val subtitle: String?,
    val infoType: InfoType? = null
) : Serializable
