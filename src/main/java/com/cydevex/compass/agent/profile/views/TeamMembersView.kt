/*
 * Shows an agent's team as a card, rebuilt from scratch on every setupView call. The card is a
 * vertical LinearLayoutCompat with a rounded white background. setupView clears the children, adds
 * a CardHeader with a member count and an optional view-all action, then adds up to three
 * ThreeLineListItem rows. Clicks go back out through the two lambdas: a row sends its member's
 * public profile URL, and the header action sends the whole list.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.TeamMemberModel
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.listitem.ThreeLineListItem
import unnamed.initials
import unnamed.orZero

class TeamMembersView: LinearLayoutCompat {

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr) {
        orientation = LinearLayoutCompat.VERTICAL
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_6dp),
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_24dp)
        )
        setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    }

    fun setupView(
        teamMembersInfo: List<TeamMemberModel>,
        onItemClickAction: (url: String?) -> Unit,
        onViewAllClickAction: (members: List<TeamMemberModel>) -> Unit
    ) {
        // Clearing first makes repeated calls replace the card's content rather than append to it.
        removeAllViews()
        addView(CardHeader(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The count comes from the full list, not the rows shown, so five members give a title
            // with "5" above only three rows.
            title = context.getString(R.string.team_members, teamMembersInfo.size.orZero().toString())
            // The action text appears only when some members are left out; with three or fewer it
            // is set to "". The click listener below is attached in both cases.
            actionText = if (teamMembersInfo.size.orZero() > 3) {
                context.getString(R.string.view_all)
            } else {
                ""
            }
            setActionClickListener {
                onViewAllClickAction(teamMembersInfo)
            }
        })
        // Caps the rows at three; an empty list leaves only the header.
        teamMembersInfo.take(3).forEach { teamMember ->
            addView(ThreeLineListItem(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    with(resources.getDimensionPixelSize(R.dimen.dimen_16dp)) {
                        it.setMargins(this, 0, this, 0)
                    }
                }
                title = teamMember.displayName
                // With a job title, the subtitle shows the title and the third row shows the
                // closed-deal count in grey. Without one, the third row is gone and the count
                // moves up into the subtitle.
                teamMember.title?.let {
                    subTitle = it
                    with(thirdRowTextView) {
                        isVisible = true
                        text = context.resources.getQuantityString(R.plurals.closed_deals_count, teamMember.closedDealsCount.orZero(), teamMember.closedDealsCount.toString())
                        setTextColor(
                            ContextCompat.getColor(context, R.color.grey_80)
                        )
                    }
                } ?: run {
                    thirdRowTextView.isGone = true
                    subTitle = context.resources.getQuantityString(R.plurals.closed_deals_count, teamMember.closedDealsCount.orZero(), teamMember.closedDealsCount.toString())
                }
                // Falls back to initials built from displayName when the avatar URL is null or
                // empty.
                avatarView = UserAvatar(context).apply {
                    if (teamMember.avatarURL.isNullOrEmpty()) {
                        userInitial = initials(teamMember.displayName)
                    } else {
                        imageUrl = teamMember.avatarURL
                    }
                }
                setOnClickListener {
                    // The URL is passed through unchecked and may be null.
                    onItemClickAction(teamMember.publicProfileURL)
                }
            })
        }
    }
}
