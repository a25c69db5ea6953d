package unnamed

import androidx.lifecycle.ViewModel
import snail.Observable

/** Shared state of the SMS screens: the search term typed to filter the conversation list. */
class SmsSharedViewModel : ViewModel() {
    private val searchTerm = Observable<String>()

    fun searchTerm(): Observable<String> = searchTerm
}
