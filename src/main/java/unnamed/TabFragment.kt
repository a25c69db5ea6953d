package unnamed

import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ContainerFragmentResetSwitch
import com.cydevex.router.models.nav.NavData

/** A root fragment of one main tab: MainTabsAdapter hands it the links and nav data for its tab. */
interface TabFragment : ContainerFragmentResetSwitch {
    fun onUniversalLinkReceived(link: CompassUniversalLink?)

    fun onNavDataReceived(navData: NavData)
}
