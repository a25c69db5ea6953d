/*
 * Shows one location in two navigation hosts, a small one and a large one, and both run the
 * map_fragment_nav graph. The small host is driven with rg5 directions built from latLng. The
 * large host starts with a MapFragmentNavData made of latLng and the parcel boundary.
 * switchMapLayout swaps which host gets which, and it runs once during creation for the "street"
 * view type. The lazy properties read the activity and the child fragments, so they are first used
 * only inside onCreateView, after inflation.
 */
package com.cydevex.compass.fragments.listings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ListingMapActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng
import com.instabug.library.nj3
import com.instabug.library.rg5
import com.instabug.library.u06
import unnamed.NavigationHost
import com.instabug.library.wk6
import com.instabug.library.yg5

class ListingMapFragment : BaseFragment(), NavigationHost {

    private lateinit var bindingView: nj3

    /**
     * Child fragment manager of the fragment in the large host, or null when that host is absent;
     * since it is lazy, the first result is kept for the fragment's whole life.
     */
    private val hostFragmentManager: FragmentManager? by lazy {
        val parentFragment = childFragmentManager.findFragmentById(R.id.large_map_fragment_host)
        parentFragment?.childFragmentManager
    }

    /**
     * The cast requires the hosting activity to be a ListingMapActivity; any other activity makes
     * it throw.
     */
    private val latLng: LatLng by lazy { (requireActivity() as ListingMapActivity).latLng }

    private val mapParcelBoundary: MapParcelBoundary by lazy {
        // Falls back to yg5.a.b() when there is no intent or it has no boundary under this key.
        activity?.intent?.getParcelableExtra<MapParcelBoundary>(
            "map_parcel_boundary"
        ) ?: yg5.a.b()
    }

    private val mapViewType: String by lazy {
        (requireActivity() as ListingMapActivity).mapViewType
    }

    private val smallerNavController: NavController by lazy {
        // The cast is non-null, so a missing or different fragment in this container throws on
        // first access.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.small_map_fragment_host) as NavHostFragment
        navHostFragment.navController
    }

    private val largerNavController: NavController by lazy {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.large_map_fragment_host) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingView = nj3.W(inflater, container, false)


        smallerNavController.setGraph(R.navigation.map_fragment_nav)
        // The small graph gets no start arguments; latLng reaches it only through this navigation.
        u06.a(smallerNavController, rg5.Companion.b(latLng))

        largerNavController.setGraph(
            R.navigation.map_fragment_nav,
            Bundle().apply { putParcelable("data", MapFragmentNavData(latLng, mapParcelBoundary)) }
        )

        bindingView.P.setOnClickListener {
            switchMapLayout()
        }

        bindingView.Q.setClickListener {
            getMapFragment()?.onFabActionClick()
        }

        if (mapViewType == "street") {
            switchMapLayout()
        }

        return bindingView.root
    }

    /**
     * Looks only at the first child of the large host; null when the manager is null, the host has
     * no children, or that child is not a MapFragment.
     */
    private fun getMapFragment(): MapFragment? {
        return hostFragmentManager?.let {
            it.fragments.firstOrNull() as? MapFragment
        }
    }

    // Swaps the contents shown in the small and the large map hosts.
    private fun switchMapLayout() {
        // The branch depends on the small host's current destination. At map_fragment, Q is made
        // visible, the small host goes to the rg5 destination and the large host to the wk6 one
        // with fresh nav data; otherwise Q is hidden and the two hosts trade roles.
        if (smallerNavController.currentDestination?.id ==
            R.id.map_fragment
        ) {
            bindingView.Q.visibility = View.VISIBLE
            u06.a(smallerNavController, rg5.Companion.b(latLng))
            u06.a(
                largerNavController,
                wk6.Companion.a(MapFragmentNavData(latLng, mapParcelBoundary))
            )
        } else {
            bindingView.Q.visibility = View.GONE
            u06.a(largerNavController, rg5.Companion.b(latLng))
            u06.a(
                smallerNavController,
                wk6.Companion.a(MapFragmentNavData(latLng, mapParcelBoundary))
            )
        }
    }

    companion object
}
