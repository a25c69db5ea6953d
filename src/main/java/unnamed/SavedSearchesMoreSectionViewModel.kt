package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections

/**
 * The dashboard's link to the rest of the saved searches, added when the dashboard shows fewer
 * saved searches than the person has; dealId and agentId are those of the selected transaction.
 */
class SavedSearchesMoreSectionViewModel(
    val dealId: String?,
    val agentId: String?
) : SectionViewModel() {

    /** Opens the list of all the person's saved searches. */
    val navigateToList: (View) -> Unit = { view ->
        view.findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientListSavedSearchAction(dealId, "home_tab", agentId)
        )
    }
}
