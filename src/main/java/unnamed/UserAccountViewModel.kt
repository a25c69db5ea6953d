package unnamed

import androidx.lifecycle.ViewModel

/** The account screen: whether the signed-in user is an agent, null when nobody is signed in. */
class UserAccountViewModel(
    val isAgent: Boolean?
) : ViewModel()
