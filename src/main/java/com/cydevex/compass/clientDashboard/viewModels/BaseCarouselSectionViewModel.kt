package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import unnamed.CarouselDataSource
import androidx.lifecycle.MutableLiveData
import unnamed.EditNoteAction
import unnamed.FilterUpdater
import unnamed.SectionItem

/**
 * Base class for carousel sections.
 */
abstract class BaseCarouselSectionViewModel : SectionItem() {

    // region Abstract Configuration Properties
    abstract val sectionDetails: FilterUpdater
    // endregion

    abstract val dataSource: CarouselDataSource

    // Basic identifiers
    abstract val sectionId: String
    abstract val sectionName: String

    abstract val sectionKey: String

    // Section configuration
    open var title: String? = null

    // Position in the carousel
    override var position: Int = 0

    abstract val adapterFactory: EditNoteAction

    abstract val items: LiveData<Any?>
    abstract val isEmpty: Boolean

    abstract val itemCount: Int

    // UI State
    abstract val loadingState: LiveData<Any?>
    abstract val errorState: LiveData<Any?>

    // Callbacks
    abstract val retryAction: () -> Unit

    // Selection
    open val selectedIndex: LiveData<Int> = MutableLiveData(-1)
    /**
     * Defaults to -1, the same value selectedIndex starts with; -1 is never a valid item index.
     */
    open val defaultIndex: Int = -1

    // Display configuration
    open val placeholder: String = ""
    abstract val subtitle: String
    open val isVisible: Boolean = true

    // Configuration
    abstract val itemFormatter: (Any?) -> Any?

    abstract val itemTransform: (Any?) -> Any?

    open var onUpdate: ((Any?, Any?) -> Any?)? = null

    /**
     * Sections start enabled unless a subclass supplies its own LiveData.
     */
    open val enabled: LiveData<Boolean> = MutableLiveData(true)

    // Refresh functionality
    open val refresh: () -> Unit = {}

    /**
     * Null until assigned. Unlike sectionDetails, which every subclass must supply, this is
     * optional.
     */
    open var config: FilterUpdater? = null
}
