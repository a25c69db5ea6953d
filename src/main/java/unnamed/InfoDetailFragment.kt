package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The form GenericActivity shows for one row of an information list (ViewItemAdapter): the
 * fragment GenericFragmentFactory makes for the list's title, with the list, the row's position,
 * whether it only shows, and whose information it is (a deal's or a contact's) as its arguments.
 * Null for a title the factory has no form for.
 */
object InfoDetailFragment {

    fun newInstance(viewModel: TagEditViewModel, position: Int, isViewMode: Boolean, dealStageName: String?): Fragment? {
        val arguments = Bundle().apply {
            putString("title", viewModel.title)
            putSerializable("contact_generic_list", ArrayList(viewModel.items))
            putInt("contact_address_position", position)
            putBoolean("contact_is_view_mode", isViewMode)
            putString(if (viewModel.note == "deal") "dealId" else "contact_id", viewModel.subtitle)
            putString("extra_deal_stage_name", dealStageName)
        }
        return GenericFragmentFactory.create(viewModel.title, arguments)?.also { it.arguments = arguments }
    }
}
