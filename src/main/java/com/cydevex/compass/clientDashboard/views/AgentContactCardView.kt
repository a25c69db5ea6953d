/*
 * Agent card that adds call, text and email actions to the branding view. The constructor sets the
 * orientation and wires the three buttons. setAgentCardInfo then stores the agent, tracking id and
 * client id, which each click handler reads when it launches the phone, SMS or email app and when
 * it reports an analytics event. Clicks that happen before setAgentCardInfo send empty contact
 * values.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.models.AgentInfo
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.designsystem.library.components.AgentBrandingView
import com.cydevex.uilibrary.extensions.openEmailComposer
import unnamed.TrackingAnalytics

class AgentContactCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AgentBrandingView(context, attrs, defStyleAttr) {

    private var agentInfo: AgentInfo? = null
    private var trackingId: String? = null
    private var clientId: String? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AgentContactCardView,
            0,
            0
        )
        // Reads the first attribute of the AgentContactCardView styleable and uses 0 when the
        // layout leaves it unset. The typed array is recycled only after this read.
        val orientation = typedArray.getInt(0, 0)
        setOrientation(orientation)

        typedArray.recycle()

        callButton.apply {
            setIconTintResource(R.color.grey_120)
            setOnClickListener {
                onCallClick(context, this@AgentContactCardView, it)
            }
        }
        textButton.apply {
            setIconTintResource(R.color.grey_120)
            setOnClickListener {
                onTextClick(context, this@AgentContactCardView, it)
            }
        }
        mailButton.apply {
            setIconTintResource(R.color.grey_120)
            setOnClickListener {
                onEmailClick(context, this@AgentContactCardView, it)
            }
        }
    }

    private fun onCallClick(context: Context, view: AgentContactCardView, button: View) {
        // Passes an empty number when no agent info has been set yet.
        context.dialNumber(view.agentInfo?.phone ?: "")
        view.trackClick("phone")
    }

    private fun onTextClick(context: Context, view: AgentContactCardView, button: View) {
        context.sendText(listOf(view.agentInfo?.phone ?: ""))
        view.trackClick("sms")
    }

    private fun onEmailClick(context: Context, view: AgentContactCardView, button: View) {
        context.openEmailComposer(listOf(view.agentInfo?.email ?: ""))
        view.trackClick("email")
    }


    /**
     * Fills the avatar, name and brokerage line, and shows only the contact buttons that have data
     * behind them.
     */
    fun setAgentCardInfo(
        agentInfo: AgentInfo,
        brokerageName: String? = null,
        trackingId: String? = null,
        clientId: String? = null
    ) {
        this.agentInfo = agentInfo
        this.trackingId = trackingId
        this.clientId = clientId

        userAvatarView.imageUrl = agentInfo.avatarURL
        this.setAgentName(agentInfo.fullName)
        brokerageNameTextView.apply {
            // A null name and an empty name are both hidden, and the text is set to an empty
            // string so no old name is left showing.
            visibility = if (!brokerageName.isNullOrEmpty())
                View.VISIBLE
            else
                View.GONE
            text = brokerageName ?: ""
        }
        // Call and text follow the same rule, so an agent with no phone shows only the email
        // button, and only if the email is not empty.
        setButtonsVisibility(
            isCallVisible = !agentInfo.phone.isNullOrEmpty(),
            isMailVisible = agentInfo.email.isNotEmpty(),
            isTextVisible = !agentInfo.phone.isNullOrEmpty()
        )
    }

    private fun trackClick(eventName: String) {
        // A null client id marks the consumer dashboard. Any non-null id, even an empty one,
        // counts as the client dashboard.
        val source = if (clientId == null) {
            "consumer_dashboard"
        } else {
            "client_dashboard"
        }
        TrackingAnalytics.track(
            source,
            eventName,
            "home_tab",
            trackingId,
            clientId,
            agentInfo?.personID
        )
    }
}
