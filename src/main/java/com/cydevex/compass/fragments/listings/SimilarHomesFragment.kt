/*
 * Shows a list of homes similar to one listing, either for sale or sold, in a RecyclerView with a
 * toolbar. newInstance packs the listing id, property id and two flags into arguments, and
 * onAttach reads them back into fields. The lazily built view model uses those fields, so it must
 * not be touched before attach. Each list the view model emits is cached and pushed into whichever
 * adapter shouldUseV2 picked, and scrolling near the end asks the view model for more. Tapping a
 * card opens the listing detail screen.
 */
package com.cydevex.compass.fragments.listings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.common.adapters.AgentListingsAdapter
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.AppComponent
import unnamed.ClientListingModel
import unnamed.CardStyle
import unnamed.EndlessScrollListener
import unnamed.FeatureFlags
import unnamed.FragmentSimilarHomesBinding
import unnamed.ItemSpacingDecoration
import unnamed.ListingAnalytics2
import unnamed.ListingsV2Adapter
import unnamed.NavigationHost
import unnamed.SimilarHomesViewModel
import unnamed.ViewModelFactory
import unnamed.similarHomesViewModel

class SimilarHomesFragment : Fragment(), NavigationHost {

    companion object {
        /**
         * The argument keys written here must match the ones onAttach reads back.
         */
        fun newInstance(
                listingIdSha: String?,
                propertyId: Long?,
                isSoldHomes: Boolean,
                isAgent: Boolean
        ): SimilarHomesFragment {
            val fragment = SimilarHomesFragment()
            val args = Bundle().apply {
                putString("listing_id", listingIdSha)
                // The property id is only stored when present, because putLong takes a non-null
                // value.
                if (propertyId != null) {
                    putLong("property_id", propertyId)
                }
                putBoolean("isSoldHomes", isSoldHomes)
                putBoolean("is_agent", isAgent)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The factory reads listingId, propertyId and isSoldHomes when the view model is first built.
     * That first access happens in onViewCreated, after onAttach has filled those fields.
     */
    private val viewModel by lazy {
        val factory = ViewModelFactory {
            AppComponent.from(requireContext())
                    .similarHomesViewModel(listingId, propertyId, isSoldHomes)
        }
        ViewModelProvider(this, factory).get(SimilarHomesViewModel::class.java)
    }

    private lateinit var mBinding: FragmentSimilarHomesBinding
    private var listingId: String? = null
    private var propertyId: Long? = null
    private var isSoldHomes: Boolean = false
    private var isAgent: Boolean = false
    /**
     * This cache of the latest emitted list lets the agent adapter's click handler turn a position
     * into a listing. It also supplies the ids sent with the analytics event.
     */
    private var listings: List<ProcessedListing>? = null

    /**
     * The V2 adapter takes each listing wrapped in ClientListingModel, while the agent adapter
     * takes the raw list. The safe casts make this a no-op if the installed adapter is not the
     * type shouldUseV2 now picks.
     */
    private fun updateListings(listings: List<ProcessedListing>) {
        if (shouldUseV2()) {
            (mBinding.recyclerView.adapter as? ListingsV2Adapter)?.submitList(listings.map {
                ClientListingModel(it)
            })
        } else {
            (mBinding.recyclerView.adapter as? AgentListingsAdapter)?.submitList(listings)
        }
    }

    /**
     * Comparing with true turns missing arguments into false, so both flags keep their defaults
     * when no Bundle was set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        listingId = args?.getString("listing_id")
        propertyId = args?.getLong("property_id")
        isSoldHomes = args?.getBoolean("isSoldHomes", false) == true
        isAgent = args?.getBoolean("is_agent", false) == true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_similar_homes, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: CompassToolbar = mBinding.toolbar
        // The title switches between the sold and for-sale wording based on the isSoldHomes flag.
        toolbar.title = getString(if (isSoldHomes) R.string.similar_sold_home else R.string.similar_home)
        toolbar.setNavigationOnClickListener { activity?.finish() }
        // A home menu item is handled the same way as the navigation icon: both finish the host
        // activity.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == android.R.id.home) {
                activity?.finish()
                true
            } else {
                false
            }
        }

        val recyclerView: RecyclerView = mBinding.recyclerView
        recyclerView.setBackgroundColor(
                ContextCompat.getColor(recyclerView.context, R.color.grey_20))
        val manager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(ItemSpacingDecoration(false))
        // The adapter is chosen once, here, and updateListings must choose the same type again.
        // For example, with isAgent false and the flag on, the V2 adapter is installed and each
        // emitted list is mapped to ClientListingModel.
        recyclerView.adapter = if (shouldUseV2()) {
            createV2Adapter()
        } else {
            // Only the agent layout gets 16dp of bottom padding; the V2 cards are shown without
            // it.
            recyclerView.setPadding(0, 0, 0,
                    recyclerView.context.resources.getDimensionPixelOffset(
                            R.dimen.dimen_16dp))
            createAgentAdapter()
        }
        // Reaching the end of the list only calls loadMore. New items arrive later through the
        // listings observer below.
        recyclerView.addOnScrollListener(object : EndlessScrollListener(manager) {
            override fun onLoadMore(currentPage: Int, view: RecyclerView) {
                viewModel.loadMore()
            }
        })

        // Observing with the view lifecycle stops updates once the view is destroyed. The loader
        // stays visible whenever the list is null or empty, so an empty result keeps it showing.
        viewModel.listings.observe(viewLifecycleOwner) { list ->
            mBinding.cpiLoader.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Update list
            this.listings = list
            updateListings(list)
        }
    }

    private fun createV2Adapter(): ListingsV2Adapter {
        return ListingsV2Adapter(
                showHeart = false,
                showCompareAction = false,
                showNewAction = false,
                showNotInterestedAction = false,
                listener = object : ListingsV2Adapter.Listener {
                    override fun onListingClicked(
                            listing: ProcessedListing,
                            source: String?,
                            connectionId: String?,
                            isGapListing: Boolean,
                            isDraftListing: Boolean,
                            draftShowing: ListingShowing?,
                            isPrelisting: Boolean,
                            nonGapRank: Int,
                            lifecycleOwner: LifecycleOwner?
                    ) {
                        // The V2 click path uses only the clicked listing's id and ignores the
                        // other callback arguments. It sends no analytics event, unlike the agent
                        // path.
                        val intent = Intent(context, ListingDetailV2Activity::class.java).apply {
                            putExtra("listing_id", listing.listingIDSHA)
                            putExtra("feature", "direct")
                            putExtra(
                                    "product_path",
                                    if (isSoldHomes) "similar_sold_homes_card"
                                    else "similar_homes_card")
                        }
                        startActivity(intent)
                    }
                },
                cardStyle = CardStyle.Standard)
    }

    /**
     * Agents always get the agent adapter. Other users get V2 cards only while the
     * consumerListingCards flag is enabled.
     */
    private fun shouldUseV2() = !isAgent && FeatureFlags.consumerListingCards.isEnabled()

    private fun createAgentAdapter() =
            AgentListingsAdapter { position ->
                val listingIdSha = listings?.getOrNull(position)?.listingIDSHA
                val intent = Intent(context, ListingDetailV2Activity::class.java).apply {
                    putExtra("listing_id", listingIdSha)
                    putExtra("feature", "direct")
                    putExtra(
                            "product_path",
                            if (isSoldHomes) "similar_sold_homes_card"
                            else "similar_homes_card")
                }
                startActivity(intent)
                // The last id argument falls back from listingId to propertyId as text, then to an
                // empty string. For example, with no listing id and property id 42, it sends "42".
                ListingAnalytics2.instance.trackSimilarHomes(
                        if (isSoldHomes) "all_similar_sold_homes"
                        else "all_similar_homes",
                        listings?.mapNotNull { it.listingIDSHA } ?: emptyList<String>(),
                        listingIdSha,
                        viewModel.currentSearchId(),
                        listingId ?: propertyId?.toString() ?: "",
                        isSoldHomes)
            }
}
