package unnamed

import androidx.lifecycle.ViewModel

/** The virtual tour screen's tour: its page (a video url, or the tour's HTML) and its title. */
class VirtualTourViewModel(
    val url: String?,
    val title: String
) : ViewModel()
