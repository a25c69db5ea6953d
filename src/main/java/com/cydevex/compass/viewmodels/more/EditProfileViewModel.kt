/*
 * Keeps the form's four fields as observable strings for the screen. They are filled first from
 * the session's cached user and again each time the refresh stream emits. saveProfile runs
 * validate and writes the fields onto the session user's person record. It then sends the update,
 * and a network answer starts a second refresh whose emission ends the save. loading is the only
 * guard against overlapping saves: it goes true once the checks pass and false on success or any
 * failure. Every subscription goes into one list, disposed when the view model is cleared.
 */
package com.cydevex.compass.viewmodels.more

import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.ClientResponse
import apiv3.gen.contacts.api.shallowcontact.ContactPhoneNumber
import apiv3.gen.contacts.api.shallowcontact.ShallowContact
import apiv3.gen.people.service.UpdatePersonRequest
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.User
import snail.Observable
import unnamed.Disposable
import unnamed.SessionHandler
import unnamed.UserApi
import unnamed.UserManager
import unnamed.ValidationError

/**
 * Edits the signed-in user's name, email and phone. The fields start from the user as refreshed
 * from the backend; saving checks them, sends the person update and refreshes the session's user.
 */
class EditProfileViewModel(
    private val userManager: SessionHandler,
    private val userService: UserApi,
    private val egestService: UserManager
) : ViewModel() {

    private val firstName = ObservableField<String>()
    private val lastName = ObservableField<String>()
    private val email = ObservableField<String>()
    private val phone = ObservableField<String>()
    private val loading = MutableLiveData(false)
    /**
     * Holds the last error. A field error carries that field's view id and message, and an
     * account-wide failure carries the error dialog's id.
     */
    private val validationErrors = MutableLiveData<ValidationError?>()
    private val profileLoaded = Observable<User>()
    private val profileSaved = Observable<Unit>()
    private val subscriptions = ArrayList<Disposable>()

    init {
        // Filling from the cached user first keeps the form from being empty while the refresh
        // runs. Each refresh emission then overwrites whatever is in the fields.
        fill(userManager.user)
        subscriptions += egestService.observeRefresh(keepExisting = true).subscribe(
            onNext = { user ->
                fill(user)
                profileLoaded.next(user)
            }
        )
    }

    fun firstName(): ObservableField<String> = firstName

    fun lastName(): ObservableField<String> = lastName

    fun email(): ObservableField<String> = email

    fun phone(): ObservableField<String> = phone

    fun loading(): LiveData<Boolean> = loading

    fun validationErrors(): LiveData<ValidationError?> = validationErrors

    fun profileLoaded(): Observable<User> = profileLoaded

    fun profileSaved(): Observable<Unit> = profileSaved

    /**
     * True from the moment a save passes its checks until its refresh answers or anything fails.
     */
    fun isSaving(): Boolean = loading.value == true

    private fun fill(user: User?) {
        firstName.set(user?.firstName.orEmpty())
        lastName.set(user?.lastName.orEmpty())
        email.set(user?.email.orEmpty())
        phone.set(user?.phoneNumber.orEmpty())
    }

    /** The first field that fails its check, or null when all pass. */
    private fun validate(): ValidationError? = when {
        // The checks run in this order and only the first failure is reported. For example, a
        // blank first name plus a bad email yields only the first-name error. An empty email fails
        // the email pattern, so email is required.
        firstName.get().isNullOrBlank() -> ValidationError(R.id.first_name, R.string.error_first_name_required)
        lastName.get().isNullOrBlank() -> ValidationError(R.id.last_name, R.string.error_last_name_required)
        !Patterns.EMAIL_ADDRESS.matcher(email.get().orEmpty()).matches() ->
            ValidationError(R.id.email, R.string.error_invalid_email)
        // Phone is optional: blank passes, and anything else must match the phone pattern.
        !phone.get().isNullOrBlank() && !Patterns.PHONE.matcher(phone.get().orEmpty()).matches() ->
            ValidationError(R.id.phone, R.string.error_invalid_phone)
        else -> null
    }

    fun saveProfile() {
        // A second tap while a save runs is ignored.
        if (isSaving()) return
        val error = validate()
        if (error != null) {
            validationErrors.value = error
            return
        }
        val person = userManager.user?.person
        val personId = person?.personID
        // Without a person record or its id the update has no target, so the account error dialog
        // is shown instead of a field error.
        if (person == null || personId == null) {
            validationErrors.value = ValidationError(R.id.account_error_dialog, R.string.account_edit_error)
            return
        }
        // The edits are written onto the person object taken from the session user before the
        // request goes out, so that object carries them even if the request fails.
        person.firstName = firstName.get()
        person.lastName = lastName.get()
        person.email = email.get()
        val number = phone.get()?.takeIf { it.isNotBlank() }
        if (number != null) {
            // A non-blank phone sets the first number, creating the contact and a leading number
            // when absent. For example, numbers [A, B] become [new, B], and none become [new].
            val contact = person.contact ?: ShallowContact().also { person.contact = it }
            val phoneNumber = contact.phoneNumbers?.firstOrNull()
                ?: ContactPhoneNumber().also { contact.phoneNumbers = listOf(it) + contact.phoneNumbers.orEmpty() }
            phoneNumber.number = number
        } else {
            // A blank phone drops the first number and keeps the rest, e.g. [A, B] becomes [B].
            // With no contact nothing changes.
            person.contact?.let { it.phoneNumbers = it.phoneNumbers?.drop(1) }
        }
        // Set only after every check passes, so a rejected form never leaves the screen stuck in
        // loading.
        loading.value = true
        val request = UpdatePersonRequest()
        request.person = person
        subscriptions += userService.updatePerson(personId, request).subscribe(
            onNext = { response ->
                if (response.source == ClientResponse.Source.NETWORK) {
                    // Reached only for a network answer. An answer from any other source is
                    // ignored and leaves loading true.
                    refreshUser()
                }
            },
            onError = { failSave() }
        )
    }

    // The session's user is refreshed so other screens see the saved profile
    private fun refreshUser() {
        // Passes keepExisting = false, unlike the init's subscription. Its emission finishes the
        // save and fires profileSaved. postValue lets these callbacks update LiveData from
        // whatever thread they run on, since no dispatcher is named.
        subscriptions += egestService.observeRefresh(keepExisting = false).subscribe(
            onNext = {
                loading.postValue(false)
                profileSaved.next(Unit)
            },
            onError = { failSave() }
        )
    }

    /**
     * Any failure of the update or the refresh ends loading and shows the same account error
     * dialog as a missing person record.
     */
    private fun failSave() {
        loading.postValue(false)
        validationErrors.postValue(ValidationError(R.id.account_error_dialog, R.string.account_edit_error))
    }

    override fun onCleared() {
        // Disposes the init's refresh subscription and every one added by saves.
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
