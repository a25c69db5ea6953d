@file:JvmName("DescriptionBinder")

package unnamed

import android.view.View
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.views.DescriptionView

/**
 * Shows a building's [description] in [view] under the description header; without one the view
 * says that there is no description.
 */
fun setDescription(view: DescriptionView, description: String?) {
    view.header.title = view.context.getString(R.string.description)
    view.noInfoAvailable.visibility = if (description == null) View.VISIBLE else View.GONE
    view.descriptionText.visibility = if (description == null) View.GONE else View.VISIBLE
    view.descriptionText.text = description
}
