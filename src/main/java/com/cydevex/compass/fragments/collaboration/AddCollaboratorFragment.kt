/*
 * Collects a first name, last name and email for a new collaborator, prefilled from
 * ContactsFragment.selectedContact, and hands back the Person that results. Each field lives in an
 * observable value in AddCollaboratorViewModel, and every change re-evaluates isFormValid to
 * enable or disable the add button. When an add request reports valid, IdentityProfileViewModel is
 * asked to create a profile. The created person, observed from that view model, is then returned
 * to the calling activity or passed to InviteCollaboratorFragment through
 * EditCollectionFragment.collaboratorState. The keyboard listener is registered in onResume and
 * removed in onPause.
 */
package com.cydevex.compass.fragments.collaboration

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.collections.EditCollectionFragment
import com.cydevex.compass.fragments.contacts.ContactsFragment
import com.cydevex.compass.fragments.contacts.TextInputValidator
import com.cydevex.compass.viewmodels.identity.IdentityProfileViewModel
import com.cydevex.corelibrary.extensions.observeChanges
import unnamed.AddCollaboratorBinding
import unnamed.AddCollaboratorViewModel
import unnamed.AppComponent
import unnamed.addCollaboratorViewModel
import unnamed.KeyboardEvents
import unnamed.configureSoftInput
import unnamed.hideKeyboard
import unnamed.isValidEmail
import unnamed.orFalse
import unnamed.identityProfileViewModel

class AddCollaboratorFragment : BaseFragment() {

    /**
     * Set from the edit_deal_add_collaborator argument; when true, the created person's email is
     * prefixed with the email_list argument before it is returned.
     */
    private var editDealMode = false
    lateinit var binding: AddCollaboratorBinding
    /**
     * When true, and not in edit-deal mode, the created person is sent back as the activity result
     * instead of opening the invite screen.
     */
    private var launchedFromActivity = false
    /**
     * Snapshot of ContactsFragment.selectedContact taken in onCreateView; it prefills the form, is
     * passed to createProfile, and its id is hidden from the invite list.
     */
    private lateinit var contact: Contact

    companion object {
        private const val LAUNCHED_FROM_ACTIVITY = "launched_from_activity"
        /**
         * Only the launched-from-activity flag is put into the arguments; the edit-deal flag and
         * the email list are read from keys this method does not set.
         */
        fun newInstance(launchedFromActivity: Boolean) : AddCollaboratorFragment {
            val fragment = AddCollaboratorFragment()
            val bundle = Bundle()
            bundle.putBoolean(LAUNCHED_FROM_ACTIVITY, launchedFromActivity)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val addCollabViewModel : AddCollaboratorViewModel by lazy {
        AppComponent.from(requireContext()).addCollaboratorViewModel()
    }

    private val identityProfileViewModel : IdentityProfileViewModel by lazy {
        AppComponent.from(requireContext()).identityProfileViewModel()

    }

    /**
     * Lazy so that onResume registers and onPause unregisters the same listener instance.
     */
    private val keyboardCloseListener : KeyboardCloseListener by lazy {
        KeyboardCloseListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddCollaboratorBinding.inflate(inflater)

        val needToAddEmailsToDeal = arguments?.getBoolean("edit_deal_add_collaborator", false)

        editDealMode = needToAddEmailsToDeal ?: false

        launchedFromActivity = arguments?.getBoolean(LAUNCHED_FROM_ACTIVITY, false).orFalse()

        contact = ContactsFragment.selectedContact

        binding.contentContainer.setOnClickListener(this::onDismissKeyboardClicked)

        val emailLayout = binding.emailInputLayout

        // Validation is attached to focus changes of the email field, not to its text changes, and
        // it reports the invalid-email string on the layout.
        emailLayout.editText?.let { emailEditText ->
            val listener =
                TextInputValidator.createFocusListener(emailLayout, { it.isValidEmail() }, getString(R.string.error_invalid_email))
            emailEditText.onFocusChangeListener = listener
        }

        // Sets the button from the view model's state before setupViewBindings writes the
        // prefilled values; the observers refresh it afterwards.
        updateAddButtonState()

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewBindings()
    }

    override fun onPause() {

        KeyboardEvents.unregister(keyboardCloseListener)

        super.onPause()
    }

    override fun onResume() {

        activity?.configureSoftInput()

        KeyboardEvents.register(requireActivity(), keyboardCloseListener)

        super.onResume()
    }

    fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    fun onDismissKeyboardClicked(view: View?){
        binding.firstNameInputLayout.clearFocus()
        binding.lastNameInputLayout.clearFocus()
        binding.emailInputLayout.clearFocus()
        view?.hideKeyboard()
    }

    fun onFirstNameChanged(firstName: String){
        updateAddButtonState()
    }

    fun onLastNameChanged(lastName: String){
        updateAddButtonState()
    }

    fun onEmailChanged(email: String){
        updateAddButtonState()
    }

    /**
     * Without an activity no result is set, and the null-safe finish call does nothing either.
     */
    fun returnPerson(person: Person) {
        activity?.let {
            var resultIntent = Intent()
            resultIntent.putExtra("person", person)
            it.setResult(RESULT_OK, resultIntent)
        }
        activity?.finish()
    }

    fun returnPersonWithEmails(person: Person) {
        // A missing email_list gives a null list, which joinEmails turns into an empty prefix.
        val emailList = arguments?.getSerializable("email_list") as ArrayList<String>?
        var emails = joinEmails(emailList)
        emails += person.email
        person.email = emails
        returnPerson(person)
    }

    fun showInviteFragment(){
        activity?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            // The invite screen replaces this one inside edit_collection_container, and the back
            // stack entry lets back return here.
            transaction.replace(R.id.edit_collection_container, InviteCollaboratorFragment(),
                "invite_collab_fragment")
            transaction.addToBackStack("add_collab_fragment")
            transaction.commit()
        }
    }


    private fun setupToolbar() {
        binding.addCollaboratorToolbar.setNavigationOnClickListener(this::onBackClicked)
    }

    private fun setupViewBindings() {
        binding.setViewModel(addCollabViewModel)
        addCollabViewModel.firstName.value = contact.firstName
        addCollabViewModel.lastName.value = contact.lastName
        addCollabViewModel.email.value = contact.emailAddresses?.firstOrNull()?.address ?: ""

        addCollabViewModel.firstName.observeChanges(viewLifecycleOwner) {
            onFirstNameChanged(it)
        }

        addCollabViewModel.lastName.observeChanges(viewLifecycleOwner) {
            onLastNameChanged(it)
        }

        addCollabViewModel.email.observeChanges(viewLifecycleOwner) {
            onEmailChanged(it)
        }

        // Clearing replayed values first means an add request emitted before this view existed
        // does not trigger createProfile again.
        addCollabViewModel.addRequested().resetReplayCache()
        addCollabViewModel.addRequested().subscribe(onNext = { valid ->
            if (valid) {
                identityProfileViewModel.createProfile(contact, addCollabViewModel)
            }
        })

        // Resetting to null keeps a person created earlier from being returned as soon as the
        // observer attaches; the null check below skips this reset value.
        identityProfileViewModel.getCreatedPerson().value = null
        identityProfileViewModel.getCreatedPerson().observeChanges(viewLifecycleOwner) { person ->
            if (person != null) {
                // Edit-deal mode takes precedence over launchedFromActivity, and the invite screen
                // is shown only when both are false.
                when {
                    editDealMode -> returnPersonWithEmails(person)
                    launchedFromActivity -> returnPerson(person)
                    else -> {
                        EditCollectionFragment.collaboratorState.personToBeAdded = arrayListOf(person)
                        // A contact without an id contributes an empty string as its hidden id.
                        EditCollectionFragment.collaboratorState.hiddenContactIds = listOf(contact.id ?: "")
                        showInviteFragment()
                    }
                }
            }
        }
    }

    private fun joinEmails(emailList: ArrayList<String>?): String{
        // Each address is followed by a comma and a space, so the separator is already in place
        // for the person email appended afterwards.
        var joinedEmails = ""
        emailList?.forEach { email ->
            joinedEmails += "$email, "
        }
        return joinedEmails
    }

    private fun updateAddButtonState(){
        // isFormValid reads the view model's current values; the change handlers ignore their
        // argument and only call this.
        binding.addButton.isEnabled = addCollabViewModel.isFormValid()
    }
}
