package unnamed

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.MapConstants

/** The map's starting target (null when none is known) and the device's connection state. */
class MapConstantsViewModel(
    val mapTarget: MapConstants?,
    private val connected: ConnectivityObserver
) : ViewModel()
