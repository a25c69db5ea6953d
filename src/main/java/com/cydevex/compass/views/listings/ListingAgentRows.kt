package com.cydevex.compass.views.listings

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.MultiRowView
import unnamed.displayName

/**
 * The agent rows of a listing's agents section: one row per agent (photo, name, e-mail), the
 * user's own agent marked; a tap writes the agent an e-mail about [source] (the listing's page).
 */
object ListingAgentRows {
    fun bind(
        data: List<Person>,
        listingMyAgent: Person?,
        view: LinearLayout,
        showFocusImg: Boolean,
        source: String?,
        sourceOfTraffic: String?
    ) {
        view.removeAllViews()
        data.forEach { agent ->
            val row = MultiRowView(view.context)
            row.setTitle(agent.displayName() ?: agent.email)
            row.setSubtitle(agent.email)
            if (showFocusImg) row.setLeftListingImage(agent.avatarURL)
            if (listingMyAgent != null && listingMyAgent.personID == agent.personID) {
                row.setBadgeText(view.context.getString(R.string.my_agent))
            }
            agent.email?.let { email ->
                row.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                    source?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
                    sourceOfTraffic?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
                    if (intent.resolveActivity(view.context.packageManager) != null) view.context.startActivity(intent)
                }
            }
            view.addView(row)
        }
    }
}
