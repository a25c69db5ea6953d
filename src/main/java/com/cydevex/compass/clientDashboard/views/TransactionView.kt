/*
 * Shows one transaction as a rounded, grey-bordered card with the agent's name and avatar, a
 * transaction type label and an optional pending-invitation marker. Each setter writes straight
 * into one view of the inflated binding and keeps no state of its own, so callers set every field
 * whenever they show a transaction.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevex.compass.R
import unnamed.TransactionViewBinding

class TransactionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ui = TransactionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding of 16dp is applied horizontally only; the top and bottom padding is zero.
        val hPadding = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        setPadding(hPadding, 0, hPadding, 0)
        this.setBackgroundResource(R.drawable.rounded_rectangle_grey_border)
    }

    fun setAgentNameAndAvatar(name: String, avatarUrl: String) {
        ui.agentName.text = name
        ui.avatar.imageUrl = avatarUrl
    }

    fun setIsInvitationPending(isPending: Boolean) {
        ui.ctvInvitation.run {
            // GONE rather than INVISIBLE, so the layout reclaims the marker's space when no
            // invitation is pending.
            visibility = if (isPending) View.VISIBLE else View.GONE
        }
    }

    fun setTransactionTypeText(type: String) {
        ui.transactionType.text = type
    }
}
