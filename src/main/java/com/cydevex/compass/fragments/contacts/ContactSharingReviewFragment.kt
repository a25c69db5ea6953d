package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import unnamed.AppComponent
import unnamed.contactsSharingViewModel

/**
 * The team members picked to share contacts with, one row each, and the button that saves the
 * choice (the settings screen hears the outcome through sharingEnabledEvent).
 */
class ContactSharingReviewFragment : BaseFragment() {
    // Set by newInstance; a fragment the system recreates takes the app's one when its view is built.
    private lateinit var sharingViewModel: ContactsSharingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            if (!::sharingViewModel.isInitialized) sharingViewModel = AppComponent.from(context).contactsSharingViewModel()
            sharingViewModel.selectedOptIns.filter { it.selected == true }.forEach { member ->
                addView(SingleLineListItem(context).apply {
                    title = listOfNotNull(member.person?.firstName, member.person?.lastName).joinToString(" ")
                })
            }
            addView(CompassMaterialButton(context).apply {
                setText(R.string.share_with_selected)
                setOnClickListener { sharingViewModel.updateContactSharingEnable() }
            })
        }

    companion object {
        fun newInstance(sharingViewModel: ContactsSharingViewModel) = ContactSharingReviewFragment().also {
            it.sharingViewModel = sharingViewModel
        }
    }
}
