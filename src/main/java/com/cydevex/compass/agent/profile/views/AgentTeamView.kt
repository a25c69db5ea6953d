/*
 * Lays out a team card and hands its avatar, title and info text views to callers, who fill them
 * in directly; the view itself sets only its white rounded background and a bottom padding of
 * dimen_16dp.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.AgentTeamBinding

class AgentTeamView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(viewContext, attrs, defStyleAttr) {

    private val binding: AgentTeamBinding = AgentTeamBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    val teamAvatar: UserAvatar
        get() = binding.avTeamAvatar

    val teamTitle: CompassTextView
        get() = binding.ctvTeamTitle

    val teamBasicInfo: CompassTextView
        get() = binding.ctvTeamBasicInfo

    init {
        // Padding goes only on the bottom, so content runs flush to the top and sides.
        background = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_white_8)
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_16dp))
    }
}
