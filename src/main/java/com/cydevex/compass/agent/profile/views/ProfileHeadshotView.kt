/*
 * Inflates a headshot layout into a ConstraintLayout that has a white background and 12dp of
 * bottom padding. Callers configure the name text, avatar, badge and details link themselves
 * through read-through properties. Title, company and background image are set through property
 * setters instead, and each setter updates its bound view as soon as the property is assigned.
 * Title and company hide their text view when given an empty string, and do nothing when the new
 * value equals the current one.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.badges.SolidBadge
import unnamed.ViewProfileHeadshotBinding

class ProfileHeadshotView: ConstraintLayout {

    /**
     * Runs as a property initializer, after the superclass constructor and before any secondary
     * constructor body, so the children exist by the time the constructor sets background and
     * padding.
     */
    private val binding: ViewProfileHeadshotBinding =
        ViewProfileHeadshotBinding.inflate(LayoutInflater.from(context), this)

    val agentName: CompassTextView
        get() = binding.nameText

    val agentAvatar: UserAvatar
        get() = binding.avatar

    val agentBadge: SolidBadge
        get() = binding.profileTypeBadge

    // -1 falls back to a plain grey background instead of an image resource
    var headshotBackground: Int = -1
        set(value) {
            field = value
            if (value == -1) {
                binding.backgroundImage.setImageDrawable(null)
                binding.backgroundImage.setBackgroundResource(R.color.grey_70)
            } else {
                // Any value other than -1 is passed on as a drawable resource id. The initial -1
                // never goes through this setter, so the grey fallback only appears once -1 is
                // assigned explicitly.
                binding.backgroundImage.setImageResource(value)
            }
        }

    val viewDetailsLink: CompassTextLink
        get() = binding.viewDetailsLink

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr) {
        setBackgroundColor(
            ContextCompat.getColor(context, R.color.white)
        )
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_12dp))
    }

    var agentTitle: String = ""
        set(value) {
            // Both fields start as "", so assigning "" first returns here and leaves the text
            // view's visibility as the layout declares it.
            if (value == field) return
            field = value
            with(binding.titleText) {
                isVisible = value.isNotEmpty()
                text = value
            }
        }
    var agentCompany: String = ""
        set(value) {
            if (value == field) return
            field = value
            with(binding.companyText) {
                isVisible = value.isNotEmpty()
                text = value
            }
        }
}
