/*
 * Data-binding adapters for the client dashboard's custom views: data binding calls each extension
 * function when its listed XML attributes are bound, and the function turns those values into
 * calls on the view. Adapters marked requireAll = true run only once every listed attribute has a
 * value. Navigation actions find the NavController from the view itself when clicked, then go
 * through navigateSafely with directions from ClientDashboardFragmentDirections. Most adapters
 * only forward values, but some compute text or visibility first, as the comments below show.
 */
package com.cydevex.compass.clientDashboard.bindingAdapters

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.models.SectionVisibility
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections
import com.cydevex.compass.clientDashboard.views.ClientHeaderView
import com.cydevex.compass.clientDashboard.views.ClientMoreView
import com.cydevex.compass.clientDashboard.views.CommentsContainerView
import com.cydevex.compass.common.views.ChipsSubToolbar
import com.cydevex.designsystem.library.components.HeaderComponent
import unnamed.ChipItem
import unnamed.CommentItem
import unnamed.navigateSafely

/**
 * Runs only when all three attributes are set. Every action navigates with sourceTab "home_tab"
 * and passes the same deal id and tracking source.
 */
@BindingAdapter(value = ["moreClientInfo", "moreClientId", "moreTrackSource"], requireAll = true)
fun ClientMoreView.configure(
    clientMoreInfo: SectionVisibility,
    dealId: String?,
    trackingSource: String?
) {
    // The four lambdas are positional, so their order decides which entry of the more-view opens
    // recently viewed listings, not-interested listings, collections or saved buildings. Each
    // lambda looks up the NavController only when it runs.
    configureView(clientMoreInfo,
        { this.findNavController().navigateSafely(ClientDashboardFragmentDirections.toRecentlyViewedListingsAction(dealId, "home_tab", trackingSource)) },
        { this.findNavController().navigateSafely(ClientDashboardFragmentDirections.toClientNotInterestedAction(dealId, "home_tab", trackingSource)) },
        { this.findNavController().navigateSafely(ClientDashboardFragmentDirections.toClientCollectionsListAction(dealId, "home_tab", trackingSource)) },
        { this.findNavController().navigateSafely(ClientDashboardFragmentDirections.toSavedBuildingsAction(dealId, trackingSource, "home_tab")) }
    )
}

/**
 * Adapts the two bound callbacks to setupHeader: the header callback receives the HeaderComponent
 * unchanged, and the comment callback also receives this view's rvList as its first argument,
 * along with the home id, comment text and position.
 */
@BindingAdapter(value = ["commentsViewAction", "onListCommentClickAction"], requireAll = true)
fun CommentsContainerView.configureView(
    commentsViewAction: (HeaderComponent) -> Unit,
    commentClickAction: (RecyclerView, String?, String?, Int) -> Unit
) = setupHeader({ commentsViewAction.invoke(it) }) { homeId, comment, position -> commentClickAction.invoke(rvList, homeId, comment, position) }


/**
 * Only a true value acts: false does not hide a tooltip that is already showing, it just skips
 * showing one.
 */
@BindingAdapter(value = ["showTooltip"])
fun ClientHeaderView.showClientHeader(
    showTooltip: Boolean
) {
    if(showTooltip) showTooltip()
}

/**
 * Assigns the bound list to the toolbar's chipsList property.
 */
@BindingAdapter(value = ["bindChipsList"])
fun ChipsSubToolbar.bindChipsList(
    chipsList: List<ChipItem>
) {
    this.chipsList = chipsList
}

/**
 * The whole container is GONE for an empty comment list. The new-comments label is empty unless
 * commentCount > 0. "View all" appears only above three total comments: a total of 4 shows it and
 * 3 leaves it empty. Because viewAllText starts as "" on every bind, a rebind with fewer comments
 * clears a label left from an earlier bind.
 */
@BindingAdapter(value = ["bindListingComments", "commentCount", "totalCommentCount"], requireAll = true)
fun CommentsContainerView.bindListingComments(listingComments: List<CommentItem>, commentCount: Int, totalCommentCount : Int) {
    visibility = if (listingComments.isEmpty()) View.GONE else View.VISIBLE
    var viewAllText = ""
    setListingComment(if(commentCount > 0) context.resources.getQuantityString(R.plurals.new_comments, commentCount, commentCount.toString()) else "", listingComments)
    if(totalCommentCount > 3) viewAllText = context.getString(R.string.view_all)
    headerActionText = viewAllText
}

/**
 * salutation is a string resource id; its text and firstName fill the double_placeholder format to
 * build the title. Tapping the avatar opens the transaction switcher.
 */
@BindingAdapter(value = ["bindHeaderAvatar", "bindHeaderSubtitle", "bindHeaderSalutation", "bindHeaderName"], requireAll = true)
fun ClientHeaderView.setup(avatarImage: String?, formattedDate: String, salutation: Int, firstName: String) {
    val titleText = context.getString(R.string.double_placeholder, context.getText(salutation), firstName)
    bindHeader(avatarImage, formattedDate, titleText )
    setOnAvatarClickListener { findNavController().navigateSafely(ClientDashboardFragmentDirections.toTransactionSwitcherAction()) }
}

/**
 * When true, shows the avatar tooltip again; false does nothing.
 */
@BindingAdapter(value = ["resetTooltip"])
fun ClientHeaderView.resetClientHeader(
    resetTooltip: Boolean
) {
    if(resetTooltip) showAvatarTooltip()
}
