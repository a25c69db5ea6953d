package unnamed

import androidx.lifecycle.ViewModel

/** Shared by the contact-import result screens; it holds nothing of its own yet. */
class ImportResultsSharedViewModel : ViewModel()
