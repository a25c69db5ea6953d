package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView

/**
 * The contacts card of a listing or building (setListingAgents binds it): its title, the contacts
 * (one row each), the button to contact all the listing's agents, and the line shown when there
 * are no contacts.
 */
class ContactsSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val header: CardHeader = CardHeader(context).apply { id = R.id.contacts_header }

  val recyclerView: RecyclerView = RecyclerView(context).apply { id = R.id.contacts_list }

  val contactAllAgents: CompassMaterialButton = CompassMaterialButton(context).apply { id = R.id.contact_all_agents }

  val noInfoAvailable: CompassTextView = CompassTextView(context).apply {
    id = R.id.no_info_available
    text = context.getString(R.string.contacts_no_info)
    visibility = View.GONE
  }

  init {
    orientation = VERTICAL
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    clipToOutline = true
    listOf(header, recyclerView, contactAllAgents, noInfoAvailable).forEach {
      addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
  }
}
