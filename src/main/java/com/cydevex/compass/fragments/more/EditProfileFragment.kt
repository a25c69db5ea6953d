/*
 * An edit-profile screen that shows four text fields for a first name, last name, email and phone,
 * copies each edit into the view model, and saves through the toolbar's save item. Each keystroke
 * callback goes to updateField, which writes the matching view-model value and enables save only
 * while the joined field text differs from the snapshot in initialProfileInfo. The view model's
 * streams fill the fields once the profile loads, show validation messages or an error dialog,
 * toggle the progress view and navigate back after a save. onViewCreated relies on the ui built in
 * onCreateView.
 */
package com.cydevex.compass.fragments.more

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.more.EditProfileViewModel
import com.cydevex.compass.views.shared.FormEditTextField
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.designsystem.library.extensions.showAlertDialog
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import unnamed.AppComponent
import unnamed.EditProfileUi
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.className
import unnamed.dismissKeyboard
import unnamed.hideKeyboard
import unnamed.lifecycleOwner
import unnamed.editProfileViewModel

class EditProfileFragment : BaseFragment(), NavigationHost {

    /**
     * The factory takes the view model from the app component, and ViewModelProvider(this, ...)
     * scopes it to this fragment.
     */
    private val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).editProfileViewModel()
        }).get(EditProfileViewModel::class.java)
    }

    /**
     * Reading ui forces the four lazy fields to be created first, so they exist before createView
     * builds the layout.
     */
    private val ui: EditProfileUi by lazy {
        EditProfileUi(firstNameField, lastNameField, emailField, phoneField)
    }

    private val firstNameField: FormEditTextField by lazy {
        // The callback passes its own current text with the first_name id, which is the key
        // updateField matches on; the other three fields follow the same pattern.
        FormEditTextField(R.string.hint_first_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME) {
            updateField(R.id.first_name, firstNameField.getText())
        }
    }

    private val lastNameField: FormEditTextField by lazy {
        FormEditTextField(R.string.hint_last_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME) {
            updateField(R.id.last_name, lastNameField.getText())
        }
    }

    private val emailField: FormEditTextField by lazy {
        FormEditTextField(R.string.hint_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            updateField(R.id.email, emailField.getText())
        }
    }

    private val phoneField: FormEditTextField by lazy {
        FormEditTextField(R.string.hint_phone, InputType.TYPE_CLASS_PHONE) {
            updateField(R.id.phone, phoneField.getText())
        }
    }

    // Snapshot of the profile values at first access, used to detect unsaved edits
    private val initialProfileInfo: String by lazy {
        "" + viewModel.firstName().get() +
            viewModel.lastName().get() +
            viewModel.email().get() +
            viewModel.phone().get()
    }

    // The listener is the enclosing fragment, skipping a NavHostFragment in between
    private val parentListener by lazy {
        // A NavHostFragment between this fragment and the screen that hosts it is skipped, so the
        // cast is tried on the next fragment up.
        try {
            var parentFragment = parentFragment
            if (parentFragment is NavHostFragment) {
                parentFragment = parentFragment?.parentFragment
            }
            parentFragment as MoreFragment.MoreFragmentListener
        } catch (e: ClassCastException) {
            // Here parentFragment is the property, not the local, so the message names the direct
            // parent, which is the NavHostFragment when one sits in between.
            throw ClassCastException("${parentFragment?.className()} has not implemented a listener")
        }
    }

    override fun onBackPressed() {
        // isActiveScreen comes from BaseFragment; when it is false, back presses from the activity
        // view model are ignored.
        if (isActiveScreen()) navigateBack()
    }

    private fun clearFields() {
        // Errors from the last save attempt are cleared so that only the new validation results
        // appear.
        firstNameField.setError(null)
        lastNameField.setError(null)
        emailField.setError(null)
        phoneField.setError(null)
    }

    private fun navigateBack() {
        // Leaving is blocked while a save is running; the current fragment id is passed along with
        // the direction to the more screen.
        if (!viewModel.isSaving()) parentListener.navigate(EditProfileDirections.actionEditProfileFragmentToMoreFragment(), R.id.edit_profile_fragment)
    }

    private fun hideKeyboard() {
        // Focus moves to the root layout so that no field keeps focus once the keyboard is hidden.
        ui.rootLayout().requestFocus()
        activity?.hideKeyboard()
    }

    private fun initializeToolbar() {
        val toolbar = ui.toolbar()
        toolbar.inflateMenu(R.menu.menu_account)
        val saveMenuItem = toolbar.menu.findItem(R.id.save)
        // Save starts disabled and is enabled only by updateField.
        saveMenuItem?.isEnabled = false

        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.save -> {
                    runGuarded {
                        clearFields()
                        dismissKeyboard(toolbar)
                        viewModel.saveProfile()
                    }
                    true
                }
                // The home item is handled the same way as the navigation icon.
                android.R.id.home -> {
                    navigateBack()
                    true
                }
                else -> false
            }
        }
    }

    private fun hasChanges() =
        (
            firstNameField.getText() +
                lastNameField.getText() +
                emailField.getText() +
                phoneField.getText()
            ) != initialProfileInfo

    private fun setupViewBindings() {
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) {
            onBackPressed()
        }

        // The loaded values are copied into the fields on the main dispatcher.
        viewModel.profileLoaded().subscribe(Dispatchers.Main, onNext = { _ ->
            firstNameField.setText(viewModel.firstName().get())
            lastNameField.setText(viewModel.lastName().get())
            emailField.setText(viewModel.email().get())
            phoneField.setText(viewModel.phone().get())
        })
        // A null event is ignored, and so is any view id not listed; account_error_dialog opens a
        // dialog instead of marking a field.
        viewModel.validationErrors().observe(lifecycleOwner()) { event ->
            event?.let {
                when (it.viewId) {
                    R.id.first_name -> firstNameField.setError(getString(it.validationMessage))
                    R.id.last_name -> lastNameField.setError(getString(it.validationMessage))
                    R.id.email -> emailField.setError(getString(it.validationMessage))
                    R.id.phone -> phoneField.setError(getString(it.validationMessage))
                    R.id.account_error_dialog -> showErrorDialog()
                }
            }
        }

        viewModel.loading().observe(lifecycleOwner()) { loading ->
            ui.progressView().visibility = if (loading) View.VISIBLE else View.GONE
            // Invalidating the options menu lets the menu be rebuilt each time loading changes.
            activity?.invalidateOptionsMenu()
        }

        // A finished save leaves the screen, but navigateBack still checks isSaving first.
        viewModel.profileSaved().subscribe(Dispatchers.Main, onNext = {
            navigateBack()
        })
    }

    private fun showErrorDialog() {
        // Without an attached activity, no dialog is shown.
        activity?.let { activity ->
            val message = getString(R.string.account_edit_error)
            val dialog = activity.showAlertDialog(
                message,
                R.string.error_title, R.string.ok_button
            )
            dialog?.show()
        }
    }

    private fun updateField(id: Int, text: String) {
        val saveMenu = ui.toolbar().menu.findItem(R.id.save)
        // This runs before the view-model write on purpose. The first call forces the lazy
        // snapshot, which then still reads the values from before this edit.
        saveMenu?.isEnabled = hasChanges()

        when (id) {
            R.id.first_name -> viewModel.firstName().set(text)
            R.id.last_name -> viewModel.lastName().set(text)
            R.id.email -> viewModel.email().set(text)
            R.id.phone -> viewModel.phone().set(text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle. System back goes straight to
        // navigateBack, without the isActiveScreen check.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ui.createView(AnkoContext.create(requireContext(), this))

        // The fields get the activity only after createView has built their views.
        firstNameField.setActivity(requireActivity())
        lastNameField.setActivity(requireActivity())
        emailField.setActivity(requireActivity())
        phoneField.setActivity(requireActivity())

        return view
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on both pause and stop, so it is not left open over the next
        // screen.
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and the bindings need the view from onCreateView, so they are set up here.
        initializeToolbar()
        setupViewBindings()
    }
}
