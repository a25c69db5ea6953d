package unnamed

import androidx.lifecycle.ViewModel

/** Holds the sections of a listing's confidential (agent-only) data, in the order they are shown. */
class ConfidentialDataViewModel(
    private val confidentialData: List<String>
) : ViewModel() {

    fun sectionModels(): List<String> = confidentialData
}
