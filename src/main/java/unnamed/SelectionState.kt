package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * The listing cards a user has picked, in the order picked. Selecting a picked card again unpicks
 * it; each card's selected flag follows.
 */
class SelectionState {
    private val selection = MutableLiveData<List<ListingCardViewModel>>(emptyList())

    fun liveData(): LiveData<List<ListingCardViewModel>> = selection

    fun selectedCards(): List<ListingCardViewModel>? = selection.value

    fun select(card: ListingCardViewModel) {
        val current = selection.value.orEmpty()
        selection.value = if (current.contains(card)) {
            card.selected.set(false)
            current - card
        } else {
            card.selected.set(true)
            current + card
        }
    }

    fun clear() {
        selection.value.orEmpty().forEach { it.selected.set(false) }
        selection.value = emptyList()
    }
}
