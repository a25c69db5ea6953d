package unnamed

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.MapConstants

/** The map's starting target, null when none is known. */
class MapConstantsViewModel(
    val mapTarget: MapConstants?,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
) : ViewModel()
