/*
 * Shows an entity's recent listings in two tabs, seller sides and buyer sides. Each tab is a
 * ListingsFragment built from the same navigation data, with its own contact type and location
 * list. onViewCreated stops early, leaving the toolbar and pager unset, when the navigation data
 * has no entityInfo. Swiping is disabled, so the page changes only through the tabs, and the first
 * tab shown is chosen from isBuyer.
 */
package com.cydevex.compass.agent.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apiv3.gen.soup.models.ContactType
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ListingsPagerAdapter
import unnamed.ProfileRecentListingsFragmentArgs
import unnamed.ProfileRecentListingsBinding
import unnamed.orZero
import unnamed.statusBarHeight

internal class ProfileRecentListingsFragment : Fragment() {
    private var binding: ProfileRecentListingsBinding? = null
    private val args: ProfileRecentListingsFragmentArgs by navArgs()

    /**
     * Stays null when the navigation data has no entityInfo; in that case setupPager never runs.
     */
    private var entityInfo: EntityInfo? = null

    private val safeBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileRecentListingsBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis return skips both the assignment and the view setup when entityInfo is null,
        // leaving an empty screen.
        entityInfo = args.recentListingsNavData.entityInfo ?: return
        setupToolbar()
        setupPager()
    }

    private fun setupPager() {
        with(safeBinding) {
            val pager = viewPager
            // Keeps the neighbouring page created, so with two pages both listing fragments stay
            // alive while switching tabs.
            pager.offscreenPageLimit = 1
            pager.isUserInputEnabled = false

            // The fragments list order defines page indexes: 0 is seller agent and 1 is buyer
            // agent. The tab titles and the initial selection below rely on that order.
            val navData = args.recentListingsNavData
            pager.adapter =
                ListingsPagerAdapter(
                    fragment = this@ProfileRecentListingsFragment,
                    fragments =
                        listOf(
                            ListingsFragment.create(
                                initialContactType = ContactType.SELLER_AGENT,
                                entityInfo = entityInfo,
                                locations = navData.sellerLocations,
                                timePeriod = navData.timePeriod,
                                listingStatus = navData.listingStatus,
                                location = navData.location,
                            ),
                            ListingsFragment.create(
                                initialContactType = ContactType.BUYER_AGENT,
                                entityInfo = entityInfo,
                                locations = navData.buyerLocations,
                                timePeriod = navData.timePeriod,
                                listingStatus = navData.listingStatus,
                                location = navData.location,
                            ),
                        ),
                )

            // Index 0 gets the seller title and any other index gets the buyer title, matching the
            // adapter's list order.
            TabLayoutMediator(
                tabLayout,
                pager,
            ) { tabView, i ->
                tabView.text =
                    if (i == 0) {
                        pager.context.getString(R.string.seller_sides)
                    } else {
                        pager.context.getString(R.string.buyer_sides)
                    }
            }.attach()

            // Posting defers the page change until the pager has processed its new adapter. For
            // example, isBuyer true selects page 1, the buyer list.
            pager.post {
                pager.setCurrentItem(if (navData.isBuyer) 1 else 0)
            }
        }
    }

    private fun setupToolbar() {
        safeBinding.toolbar.setPadding(0, activity?.statusBarHeight.orZero(), 0, 0)
        // Only navigates up; nothing else happens when there is no destination to go back to.
        safeBinding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }
}
