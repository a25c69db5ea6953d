package unnamed

import androidx.lifecycle.LiveData

/** Names and email typed by the user that replace a contact's own when a profile is made from it. */
interface ProfileOverrides {
    val firstName: LiveData<String>
    val lastName: LiveData<String>
    val email: LiveData<String>
}
