/*
 * Shows a single padded text view holding the contact-sharing help text, with no state or
 * interaction.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.designsystem.library.components.CompassTextView

/** What team contacts are and how sharing them works (ContactSettingsActivity's help item). */
class ContactSharingHelpFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CompassTextView(requireContext()).apply {
            // Converts 16 dp to pixels using the screen density; at density 2.0 this gives 32 px
            // on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setText(R.string.contact_sharing_help_body)
        }
}
