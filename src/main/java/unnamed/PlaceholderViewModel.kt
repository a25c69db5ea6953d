package unnamed

import androidx.lifecycle.ViewModel

/** The view model of a placeholder screen, shown while the real one is not available; it keeps no state. */
class PlaceholderViewModel : ViewModel()
