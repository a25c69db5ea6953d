package unnamed

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.utils.NetworkOffLineError
import com.cydevex.corelibrary.utils.SingleLiveEvent
import java.io.IOException

/**
 * The app's base view model. Screens that talk to the back-end pass the EndpointManager, so the
 * errors every request can end in are reported against the address in use.
 */
abstract class BaseViewModel(private val endpointManager: EndpointManager? = null) : ViewModel() {

    /** Fires once when the screen should close. */
    val finishEvent = SingleLiveEvent<Unit>()

    /** Fills in the screen's starting values before it is shown; nothing by default. */
    open fun prepareDefaults() {}

    /**
     * Takes care of the errors that come from the API client itself rather than from the server's
     * answer: no connection (NetworkOffLineError) or a failed transfer (an IOException such as a
     * refused connection). These are sent to the log service with the back-end address and true is
     * returned. An error answer from the server (CompassException) or anything else gives false,
     * so the caller handles it.
     */
    protected fun handleApiSdkError(error: Throwable): Boolean {
        if (error !== NetworkOffLineError && error !is IOException) return false
        ErrorReporterProvider.reporter?.logInfo(
            "api unreachable",
            error,
            mapOf("base_url" to endpointManager?.baseUrl)
        )
        return true
    }
}
