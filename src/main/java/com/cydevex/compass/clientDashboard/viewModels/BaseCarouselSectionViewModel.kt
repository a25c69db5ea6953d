package com.cydevex.compass.clientDashboard.viewModels

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.corelibrary.models.Resource
import unnamed.ClientListingModel
import unnamed.SectionViewModel

/**
 * Base class for carousel sections. section_listings_carousel binds these members to its
 * ListingsCarouselView (see ListingsCarouselBindingAdapters).
 */
abstract class BaseCarouselSectionViewModel : SectionViewModel() {

    // Header: a plain title, or a string resource formatted with the total count (-1 for none)
    open val headerText: String = ""
    open val titleResId: Int = -1

    // Position in the carousel
    open var position: Int = 0
    open var expanded: Boolean = false

    abstract val items: MutableLiveData<List<ClientListingModel>?>
    abstract val totalCount: MutableLiveData<Int?>

    /**
     * The count of new listings shown under the title. Defaults to -1, which shows no subtitle.
     */
    open val selectedIndex: LiveData<Int?> = MutableLiveData(-1)

    /** The string resource of the header action, -1 for none. */
    abstract val headerActionText: LiveData<Int?>

    // Display configuration
    abstract val subtitle: String?

    /**
     * Sections start enabled (shown) unless a subclass supplies its own LiveData.
     */
    open val enabled: LiveData<Boolean> = MutableLiveData(true)

    abstract val scrollEventName: String

    // Card and header callbacks
    abstract val navigateToL2: (View) -> Unit
    abstract val getListingUrl: (String?) -> String?
    abstract val openListingDetail: ((Context, String, String?, Boolean, Boolean, ListingShowing?) -> LiveData<Resource<Boolean>>)?
    open val onStarClicked: ((Context, ProcessedListing, String?, Boolean, String?) -> LiveData<Resource<Boolean>>?)? = null
    open val onNotInterestedClicked: ((String?, String, Boolean, String?) -> LiveData<Resource<Boolean>>?)? = null
    open val markListingAsSeen: ((String, Int) -> Unit)? = null
    abstract val trackFlowActionEvent: (String, String?, String?, String?) -> Unit

    // Refresh functionality
    abstract val refresh: () -> Unit
}
