/*
 * Provides a shared screen shell for contact-editing forms: onCreateView inflates a generic layout
 * and places the subclass's content view in its main frame, then onViewCreated sets up a toolbar
 * whose save item starts disabled. Subclasses override saveContact, isFormValid and
 * hasUnsavedChanges, and call toggleSaveButton when their form changes so the save item follows
 * the form's state. root is only set in onCreateView, so setupToolbar and toggleSaveButton work
 * only after that call.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.NavigationHost

abstract class CreateContactBaseFragment : Fragment(), NavigationHost, ContactSheetView {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    protected lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_create_contact_generic, container, false)

        val mainFrame: FrameLayout = root.findViewById(R.id.main_frame)
        // contentView resolves to the subclass's getContentView override, so subclasses build
        // their binding during this onCreateView call, before onViewCreated runs.
        mainFrame.addView(contentView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    @Suppress("UNUSED_PARAMETER")
    fun navigateBack(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Falls back to an empty string when there are no arguments or no "title" entry.
     */
    protected open fun getTitleArgument(): String {
        return arguments?.getString("title") ?: ""
    }

    protected open fun setupToolbar() {
        val toolbar: CompassToolbar = root.findViewById(R.id.generic_toolbar)
        toolbar.title = getTitleArgument()
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.create_contacts_menu)
        // Starts disabled; toggleSaveButton turns it on later once the form allows saving.
        toolbar.menu.findItem(R.id.save)?.isEnabled = false
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
        toolbar.setOnMenuItemClickListener {
            onSaveMenuItemClicked(it)
        }
    }

    /**
     * Returns true only for the save item, marking the click as handled; any other item id returns
     * false.
     */
    protected open fun onSaveMenuItemClicked(item: MenuItem) = when (item.itemId) {
        R.id.save -> {
            saveContact()
            true
        }
        else -> false
    }

    /** Saves the form; the toolbar's save item runs it. A form that saves nothing keeps this. */
    protected open fun saveContact() {}

    protected open fun isFormValid(): Boolean = true

    protected open fun hasUnsavedChanges(): Boolean = true

    /**
     * A position argument means an existing entry is being edited. The check is on type, so a
     * missing or non-Int value counts as a new entry.
     */
    protected open fun hasContactAddressPosition(): Boolean {
        return arguments?.getSerializable("contact_address_position") is Int
    }

    // Without an explicit state, an existing entry also needs unsaved changes to be saved.
    internal fun toggleSaveButton(state: Boolean? = null) {
        val toolbar: CompassToolbar = root.findViewById(R.id.generic_toolbar)
        // Takes the menu's first item as the save item.
        val saveMenuItem = toolbar.menu.getItem(0)

        when {
            state != null -> saveMenuItem.isEnabled = state
            hasContactAddressPosition() -> saveMenuItem.isEnabled = isFormValid() && hasUnsavedChanges()
            else -> saveMenuItem.isEnabled = isFormValid()
        }
    }

    companion object

}
