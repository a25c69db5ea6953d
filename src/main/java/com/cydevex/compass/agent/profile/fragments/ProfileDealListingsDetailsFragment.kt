/*
 * Hosts two pages of deal listings for one entity: seller sides at position 0 and buyer sides at
 * position 1. Both pages are built from the navigation argument dealInfo, differing only in
 * isBuyer. A TabLayoutMediator labels the tabs and links them to the pager, and the page opened
 * first follows dealInfo.isBuyer. The toolbar is padded below the status bar, and its back button
 * navigates up.
 */
package com.cydevex.compass.agent.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ListingsPagerAdapter
import unnamed.ProfileDealListingsDetailsBinding
import unnamed.ProfileDealListingsDetailsFragmentArgs
import unnamed.orZero
import unnamed.statusBarHeight

class ProfileDealListingsDetailsFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. The setup methods use
     * binding!!, so they must run inside that window.
     */
    private var binding: ProfileDealListingsDetailsBinding? = null

    private val args by navArgs<ProfileDealListingsDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileDealListingsDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpViewPager()
    }

    private fun setUpViewPager(): Unit = with(binding!!) {
        with(viewPager) {
            // With only two pages, a limit of 1 keeps the non-visible page alive as well.
            offscreenPageLimit = 1
            // Swiping is disabled, so pages change only through tab selection or code.
            isUserInputEnabled = false
            adapter = ListingsPagerAdapter(
                fragment = this@ProfileDealListingsDetailsFragment,
                fragments = listOf(
                    DealListingsDetailsFragment.newInstance(
                        entityInfo = args.dealInfo.entityInfo,
                        isBuyer = false,
                        timePeriod = args.dealInfo.timePeriod,
                        buyerLocations = args.dealInfo.buyerLocations,
                        sellerLocations = args.dealInfo.sellerLocations,
                    ),
                    DealListingsDetailsFragment.newInstance(
                        entityInfo = args.dealInfo.entityInfo,
                        isBuyer = true,
                        timePeriod = args.dealInfo.timePeriod,
                        buyerLocations = args.dealInfo.buyerLocations,
                        sellerLocations = args.dealInfo.sellerLocations,
                    )
                )
            )

        }
        // Position 0 is labelled seller sides, and any other position is labelled buyer sides,
        // matching the order of the fragments list.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text =
                if (position == 0) viewPager.context.getString(R.string.seller_sides) else viewPager.context.getString(
                    R.string.buyer_sides
                )
        }.attach()

        // Set the initial page
        viewPager.post {
            // Posting defers the page change to a later main-thread message, after the adapter and
            // mediator have been attached. isBuyer true opens page 1, and false opens page 0.
            viewPager.currentItem = if (args.dealInfo.isBuyer) 1 else 0
        }
    }

    private fun setUpToolbar() = with(binding!!) {
        with(toolbar) {
            // The status bar height is read through the activity, which may be null. orZero turns
            // it into the Int that setPadding needs for the top inset.
            setPadding(0, activity?.statusBarHeight.orZero(), 0, 0)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

}
