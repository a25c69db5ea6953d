package unnamed

import androidx.lifecycle.MutableLiveData

object SelectionUtils {
    /** Unselects every row's card and posts the rows again so their views redraw. */
    fun clear(items: MutableLiveData<List<ListingItem>>) {
        val rows = items.value ?: return
        rows.forEach { it.listingCardViewModel.selected.set(false) }
        items.value = rows
    }
}
