/*
 * Inflates the agent-only layout into itself as a vertical LinearLayout. In its constructor it
 * sets full width, wrapped height and 16dp margins on the left, top and right, with no bottom
 * margin.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydevex.compass.R
import org.jetbrains.anko.dip

class AgentOnlyView  @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : LinearLayout(context, attrs, defStyleAttr) {

	init {
		LayoutInflater.from(context).inflate(R.layout.agent_only_view, this, true)

		this.orientation = VERTICAL
		val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		lp.setMargins(
				context.dip(16),
				context.dip(16),
				context.dip(16),
				0
			)
		layoutParams = lp
		requestLayout()
	}

	companion object

}
