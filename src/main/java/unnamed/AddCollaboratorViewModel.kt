package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The add-collaborator form: a first name, a last name and an e-mail address, which also override
 * the contact's own when the collaborator's profile is made ([ProfileOverrides]). The add button
 * sends whether the form is valid through [addRequested].
 */
class AddCollaboratorViewModel : ViewModel(), ProfileOverrides {
    override val firstName = MutableLiveData("")
    override val lastName = MutableLiveData("")
    override val email = MutableLiveData("")
    private val addRequested = ReplaySubject<Boolean>(1)

    fun addRequested(): ReplaySubject<Boolean> = addRequested

    /** Both names given and a valid e-mail address. */
    fun isFormValid(): Boolean =
        !firstName.value.isNullOrBlank() && !lastName.value.isNullOrBlank() && email.value.orEmpty().trim().isValidEmail()

    fun requestAdd() {
        addRequested.next(isFormValid())
    }
}
