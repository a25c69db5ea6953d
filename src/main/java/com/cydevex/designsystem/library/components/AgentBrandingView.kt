package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.cydevex.designsystem.R

/**
 * An agent's card: avatar, name and brokerage, with call, text and email buttons. Subclasses (the
 * dashboards' agent contact card) fill it in and give the buttons their actions; orientation
 * lays the details and the buttons out side by side or one above the other.
 */
open class AgentBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val userAvatarView = UserAvatar(context)
    val agentNameTextView = CompassTextView(context)
    val brokerageNameTextView = CompassTextView(context)
    val callButton = CompassMaterialButton(context)
    val textButton = CompassMaterialButton(context)
    val mailButton = CompassMaterialButton(context)

    init {
        val details = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(userAvatarView)
            addView(agentNameTextView)
            addView(brokerageNameTextView)
        }
        val buttons = LinearLayout(context).apply {
            orientation = HORIZONTAL
            callButton.setIconResource(R.drawable.ic_call)
            textButton.setIconResource(R.drawable.ic_sms)
            mailButton.setIconResource(R.drawable.ic_email)
            addView(callButton)
            addView(textButton)
            addView(mailButton)
        }
        addView(details)
        addView(buttons)
    }

    fun setAgentName(name: String?) {
        agentNameTextView.text = name
    }

    fun setButtonsVisibility(isCallVisible: Boolean, isMailVisible: Boolean, isTextVisible: Boolean) {
        callButton.visibility = if (isCallVisible) View.VISIBLE else View.GONE
        mailButton.visibility = if (isMailVisible) View.VISIBLE else View.GONE
        textButton.visibility = if (isTextVisible) View.VISIBLE else View.GONE
    }
}
