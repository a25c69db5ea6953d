/*
 * Binds profile data from layout expressions into custom profile views and wires their clicks,
 * mostly to destinations built by ProfileFragmentDirections and sent through navigateSafely on the
 * view's NavController. The data binding framework calls each adapter when its attribute values
 * change, and the views themselves hold all state. The sticky agent list creates its adapter on
 * the first non-empty bind and reuses it afterwards, while the listings section rebuilds its child
 * cards on every bind. Several adapters return early on null or empty input, which leaves whatever
 * the view showed before.
 */
package com.cydevex.compass.agent.profile.bindingAdapters

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections
import com.cydevex.compass.agent.profile.models.AgentInfoItemModel
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.MoreDetailsDataModel
import com.cydevex.compass.agent.profile.models.TeamMemberModel
import com.cydevex.compass.agent.profile.utils.profileTimePeriodList
import com.cydevex.compass.agent.profile.views.ActivityByLocationMapView
import com.cydevex.compass.agent.profile.views.AgentTeamView
import com.cydevex.compass.agent.profile.views.ListingAggregatesInfoView
import com.cydevex.compass.agent.profile.views.ProfileClosedDealsView
import com.cydevex.compass.agent.profile.views.ProfileDealDetailsHeaderView
import com.cydevex.compass.agent.profile.views.ProfileHeadshotView
import com.cydevex.compass.agent.profile.views.TeamMembersView
import com.cydevex.compass.agent.profile.views.TopLocationsView
import com.cydevex.compass.agent.profile.views.TopPropertyTypeView
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.extensions.findFragmentById
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.views.ListingsView
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.ListingCardXL
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView
import unnamed.ClosedDealsSectionData
import unnamed.IntValue
import unnamed.StickyHeaderCallback
import unnamed.ListItemModel
import unnamed.StickyListAdapter
import androidx.lifecycle.LifecycleOwner
import unnamed.applyTextAppearance
import unnamed.bind
import unnamed.initials
import unnamed.navigateSafely
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel

@BindingAdapter("app:setAgentTeam", "app:setTeamId", "app:setAgentCount", "app:setDealCount", requireAll = true)
fun setAgentTeam(view: AgentTeamView, teamUrl: String?, teamId: String?, agentCount: Int, dealCount: Int) {
	view.teamAvatar.also {
		// isNullOrEmpty treats null and "" alike, so either one shows initials built from teamId
		// instead of loading an image.
		if (teamUrl.isNullOrEmpty()) {
			it.userInitial = initials(teamId)
		} else {
			it.imageUrl = teamUrl
		}
	}

	view.teamTitle.text = teamId

	// Builds the summary from both counts: agentCount 3 and dealCount 5 give "3 <agents> | 5
	// <deals>", and 3 and 0 give "3 <agents>". Any negative count falls to the else branch, so -1
	// and 5 give "".
	val info =
		when {
			agentCount > 0 && dealCount > 0 -> {
				agentCount.toString() + " " + view.context.getString(R.string.agents) +
					" | " +
					dealCount.toString() + " " + view.context.getString(R.string.deals)
			}
			agentCount > 0 && dealCount == 0 -> agentCount.toString() + " " + view.context.getString(R.string.agents)
			agentCount == 0 && dealCount > 0 -> dealCount.toString() + " " + view.context.getString(R.string.deals)
			else -> ""
		}

	view.teamBasicInfo.text = info
}

@BindingAdapter("app:setAgentTeamId")
fun setAgentTeamClickListener(view: AgentTeamView, agentId: String?) {
	view.setOnClickListener {
		// The listener is installed even for a null or empty id, but then a click does nothing.
		// Otherwise the click opens the profile screen for a team entity with that id.
		if (agentId.isNullOrEmpty()) return@setOnClickListener
		view.findNavController().navigateSafely(
			ProfileFragmentDirections.forEntity(entityInfo = EntityInfo(agentId, EntityType.COMPASS_TEAM))
		)
	}
}

@BindingAdapter(
	"app:imageUrl",
	"app:agentTitle",
	"app:agentTitleId",
	"app:agentCompanyId",
	"app:infoText",
	"app:infoTextColor",
	"app:headerBackground",
	"app:headShotBackground",
	requireAll = true
)
fun setProfileHeadshot(
	view: ProfileHeadshotView,
	agentImageUrl: String,
	agentNameText: String,
	agentTitleText: String,
	agentCompanyText: String,
	badgeTextRes: Int,
	textColor: Int,
	bgColor: Int,
	headshotBackground: Int
) {
	view.headshotBackground = headshotBackground
	view.agentAvatar.apply {
		// An empty URL falls back to initials derived from the agent's name.
		if (agentImageUrl.isNotEmpty()) {
			imageUrl = agentImageUrl
		} else {
			userInitial = initials(agentNameText)
		}
	}

	view.agentName.text = agentNameText

	view.agentTitle = agentTitleText
	view.agentCompany = agentCompanyText

	view.agentBadge.also {
		// The badge text and both colors are resource ids. The badge is configured only when all
		// three are positive, so a zero leaves any earlier badge state untouched.
		if (badgeTextRes > 0 && textColor > 0 && bgColor > 0) {
			val badgeCopy = it.context.getString(badgeTextRes)
			it.badgeText = badgeCopy
			it.badgeTextColor = ContextCompat.getColor(it.context, textColor)
			it.badgeBackgroundColor = ContextCompat.getColor(it.context, bgColor)
			// Called last, after the text and both colors are assigned.
			it.setupBadge()
		}
	}
}

@BindingAdapter("app:setInfoTextRes", "app:setHeaderTextRes")
fun setActionClickListener(view: ActivityByLocationMapView, infoText: Int, headerText: Int) {
	view.headerView.setEndIconClickListener {
		// Both resource ids are resolved when the end icon is clicked, not when the adapter binds.
		// The header string goes first and the info string second.
		view.findNavController().navigateSafely(
			ProfileFragmentDirections.forInfo(
				view.context.getString(headerText),
				view.context.getString(infoText)
			)
		)
	}
}

@BindingAdapter("app:mapHeaderTitle", "app:mapEmptyText", requireAll = true)
fun setMapHeaderAndEmptyText(view: ActivityByLocationMapView, titleRes: Int, emptyTextRes: Int) {
	// Both strings are resolved right away from resource ids, so the ids must be valid resources.
	view.headerView.title = view.context.getString(titleRes)
	view.emptyView.text = view.context.getString(emptyTextRes)
}

@BindingAdapter("app:setAgentsData")
fun setStickyAgents(view: StickyHeaderRecyclerView, agents: ArrayList<ListItemModel>?) {
	// A null or empty list returns before submitList, so a list shown earlier is not cleared.
	if (agents.isNullOrEmpty()) return
	// The adapter is built only on the first non-empty bind. Later binds reach only the submitList
	// below.
	if (view.adapter == null) {
		view.setAdapter(
			StickyListAdapter(
				objToLayout = mapOf(
					IntValue::class.java to R.layout.sticky_list_agents_header,
					AgentInfoItemModel::class.java to R.layout.sticky_list_agent_item
				),
				stickyHeaderProvider =
				object : StickyHeaderCallback {
					override fun isHeader(position: Int): Boolean {
						// Reads the adapter's current list at the asked position, and an item
						// whose itemViewType() is 0 counts as a header.
						return (view.adapter as StickyListAdapter).currentList[position].itemViewType() == 0
					}

					override fun getHeaderLayout(position: Int): Int {
						// Every header uses the same layout whatever its position.
						return R.layout.sticky_list_agents_header
					}
				},
				itemDiffCallback =
				object : DiffUtil.ItemCallback<ListItemModel>() {
					// Items count as the same when they are equal, and their contents count as the
					// same when itemId() matches.
					override fun areItemsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
						return oldItem == newItem
					}

					override fun areContentsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean =
						oldItem.itemId() == newItem.itemId()
				}
			)
		)
	}

	(view.adapter as? StickyListAdapter)?.submitList(agents)
}

@BindingAdapter("app:topTextList")
fun setTopLocations(view: TopLocationsView, topLocation: List<Pair<String, Int>>?) {
	// The list, null included, goes straight to the view.
	view.setupView(topLocation)
}

@BindingAdapter("app:topPropertyTypeString", "app:showHeader")
fun setTopPropertyTypes(view: TopPropertyTypeView, propertyTypes: List<Pair<String, Int>>?, showHeader: Boolean) {
	view.setupView(propertyTypes, showHeader)
}

@BindingAdapter("app:setTimePeriodWarningText")
fun setTimePeriodChipText(view: ProfileDealDetailsHeaderView, @StringRes timePeriodText: Int) {
	// A non-positive id skips the call and keeps the chip's current text.
	if (timePeriodText <= 0) return
	view.setTimePeriodChipText(timePeriodText)
}

@BindingAdapter("app:setTimePeriodSelection")
fun setTimePeriodChipClickListener(view: ProfileDealDetailsHeaderView, timePeriod: Period) {
	view.setOnTimePeriodChipItemClickListener {
		// Opens a radio selection screen titled with the timeFrame string. Its options come from
		// profileTimePeriodList for the current period, and the last argument is the key string
		// carried in the navigation data.
		view.findNavController().navigateSafely(
			ProfileFragmentDirections.forSelection(
				RadioButtonSelectionNavData(
					view.context.getString(R.string.timeFrame),
					profileTimePeriodList(view.context, timePeriod),
					true,
					"key_agent_profile_time_period"
				)
			)
		)
	}
}

@BindingAdapter("app:ProfileClosedDealsInfoData")
fun bindDealsAggregates(
	view: ProfileClosedDealsView,
	dealsAggregates: ClosedDealsSectionData?
) {
	// Null is assigned as is, and the view decides how to show it.
	view.dealsAggregates = dealsAggregates
}

@BindingAdapter("app:dealsNavOperation")
fun setClosedDealsNavigation(view: ProfileClosedDealsView, navigate: (View, Boolean) -> Unit) {
	// The Boolean tells the callback which side was tapped: seller passes false, buyer passes
	// true.
	view.sellerSide.setOnClickListener { navigate.invoke(it, false) }
	view.buyerSide.setOnClickListener { navigate.invoke(it, true) }
}

@BindingAdapter("app:aggregate_model_x", "app:aggregate_model_y", requireAll = true)
fun bindMap(view: ActivityByLocationMapView, markers: List<MapMarkerViewModel>?, lifecycleOwner: LifecycleOwner?) {
	// Outside a hosting fragment, fall back to the fragment in the activity's container.
	val fragment: Fragment? =
		try {
			// findFragment throws when the view is not inside a fragment, and the catch then looks
			// up the container fragment instead.
			FragmentManager.findFragment<Fragment>(view)
		} catch (e: Exception) {
			view.context.findFragmentById(R.id.fcv_container)
		}

	// Map setup runs on every bind, even with null markers. The child fragment manager and the
	// lifecycle may each be null here.
	view.setupMap(
		fragment?.childFragmentManager,
		lifecycleOwner?.lifecycle
	)

	// Null markers leave any markers already on the map.
	if (markers != null) {
		view.setMarkers(markers)
	}
}

/**
 * Data binding matches attributes to parameters by position. So "aggregate_items_y_change" feeds
 * avgPrice, "aggregate_items_y_icon" feeds avgPriceChange, and
 * "aggregate_items_z_content_description" feeds onClickAction.
 */
@BindingAdapter(
	"aggregate_items_x",
	"aggregate_items_x_tx",
	"aggregate_items_y",
	"aggregate_items_y_tx",
	"aggregate_items_y_change",
	"aggregate_items_x_icon",
	"aggregate_items_y_icon",
	"aggregate_items_y_change_icon",
	"aggregate_items_z_content_description"
)
fun configureAggregates(
	view: ListingAggregatesInfoView,
	itemXValue: Int,
	titleXTxt: Int,
	itemYValue: Int,
	avgPrice: String,
	titleYText: Int,
	iconXRes: Int,
	avgPriceChange: String,
	iconYRes: Int,
	onClickAction: (View) -> Unit
) {
	view.setupView(itemXValue, titleXTxt, itemYValue, avgPrice, titleYText, iconXRes, avgPriceChange, iconYRes)
	// The wrapper passes the clicked view on to the bound action.
	view.setOnClickAction {
		onClickAction.invoke(it)
	}
}

@BindingAdapter("app:teamMembers")
fun configureTeamMembers(view: TeamMembersView, teamMembers: List<TeamMemberModel>?) {
	// An empty or null list returns before setupView, so neither click action is registered.
	if (teamMembers.isNullOrEmpty()) return

	view.setupView(
		teamMembers,
		onItemClickAction = {
			if (it == null) return@setupView
			view.findNavController().navigateSafely(
				ProfileFragmentDirections.forEntity(
					entityInfo = EntityInfo(
						it,
						EntityType.COMPASS_AGENT
					)
				)
			)
		},
		onViewAllClickAction = {
			if (it != null) {
				// Spreads the list into the vararg of the team members destination. A null list
				// means no navigation.
				view.findNavController().navigateSafely(
					ProfileFragmentDirections.forTeamMembers(*it.toTypedArray())
				)
			}
		}
	)
}

@BindingAdapter("app:viewDetailsMoreDetailsDataModel")
fun bindViewDetailsLink(view: ProfileHeadshotView, model: MoreDetailsDataModel?) {
	view.viewDetailsLink.run {
		// A null model hides the link and adds no listener. A non-null model shows the link, and
		// clicking it opens the more details screen with that model.
		visibility = if (model == null) View.GONE else View.VISIBLE
		model?.let { setOnClickListener { findNavController().navigateSafely(ProfileFragmentDirections.forMoreDetails(model)) } }
	}
}

@BindingAdapter("app:headerTitle", "app:listingItems", "app:showViewAll", "app:headerTitleText", "app:viewAllAction", requireAll = true)
fun configureListings(
	view: ListingsView,
	headerTitle: Int,
	listOfListings: List<ProcessedListing>?,
	showViewAll: Boolean,
	headerTitleText: Int,
	viewAllAction: (View) -> Unit
) {
	// The empty branch clears the list and adds a fixed 224dp placeholder with the no transactions
	// message. It also sets the title and hides View All whatever showViewAll says, while
	// headerTitleText and viewAllAction are ignored.
	if (listOfListings.isNullOrEmpty()) {
		view.list.removeAllViews()
		val placeholder =
			CompassTextView(view.list.context).apply {
				layoutParams =
					ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						resources.getDimensionPixelSize(R.dimen.dimen_224dp)
					)
				setBackgroundResource(R.drawable.rounded_rectangle_white_8)
				gravity = Gravity.CENTER
				applyTextAppearance(R.style.CompassBody2Regular)
				setTextColor(ContextCompat.getColor(context, R.color.grey_70))
				text = context.getString(R.string.no_transactions_for_profile)
			}
		view.list.addView(placeholder)

		view.title.text = view.context.getString(headerTitle)
		view.viewAll.visibility = View.GONE

		return
	}

	view.title.text = view.context.getString(headerTitle)
	view.viewAll.also {
		it.visibility = if (showViewAll) View.VISIBLE else View.GONE
		it.text = it.context.getString(headerTitleText)
		// The bound action gets the clicked View All view.
		it.setOnClickListener { clicked -> viewAllAction.invoke(clicked) }
	}

	// Clears the old cards first so a rebind does not stack duplicates. Three listings give
	// exactly three cards.
	view.list.removeAllViews()

	listOfListings.forEach { listing ->
		val listingCard =
			ListingCardXL(view.list.context).apply {
				// Each card fills the width, wraps its height and has 8dp of margin above and
				// below.
				layoutParams =
					LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					).apply {
						topMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
						bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
					}
			}
		// One handler is shared by a carousel item tap and a tap on the card. It starts the
		// listing detail activity with the listing hash and property id as extras.
		val clickListener: () -> Unit = {
			listingCard.context.startActivity(
				Intent(listingCard.context, ListingDetailV2Activity::class.java).apply {
					putExtra("listing_id", listing.listingIDSHA)
					putExtra("property_id", listing.compassPropertyID)
				}
			)
		}
		listingCard.apply {
			setOnCarouselItemClick { _, _ -> clickListener.invoke() }
			setOnClickListener { clickListener.invoke() }
			bind(listing)
		}

		// Cards are added in the order of the list.
		view.list.addView(listingCard)
	}
}
