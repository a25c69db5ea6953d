/*
 * Displays one client transaction as a padded card whose binding is inflated into the layout
 * itself. Callers use separate setters, in any order, for the border style, the agent name with an
 * avatar image or initials, and the transaction type.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.models.AgentInfo
import java.util.Locale
import unnamed.ClientTransactionBinding

class ClientTransactionView @JvmOverloads constructor(context: Context,
                            attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ClientTransactionBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        setPadding(padding, padding, padding, padding)
    }

    fun setHighlighted(noTransactions: Boolean) {
        if(noTransactions) {
            setBackgroundResource(R.drawable.rounded_rectangle_blue_80_border)
        } else {
            setBackgroundResource(R.drawable.rounded_rectangle_grey_border)
        }
    }

    fun setAgentNameAndAvatar(agentInfo: AgentInfo?) {
        binding.nameText.text = agentInfo?.fullName

        val avatarUrl = agentInfo?.avatarURL
        // Initials are built only for a non-null agent whose avatarURL is an empty string. A null
        // URL, or a null agent, reaches the else branch and passes null to imageUrl.
        if(agentInfo != null && avatarUrl?.isEmpty() == true) {
            // has no avatar picture, build initials
            val initials = "${agentInfo.firstName?.getOrNull(0) ?: ""}${agentInfo.lastName?.getOrNull(0) ?: ""}"

            if(initials.isNotEmpty()) {
                // For firstName "ann" and lastName null the initials are "a", shown as "A". With
                // neither name, this line is skipped and the avatar keeps its previous initials.
                binding.avatar.userInitial = initials.uppercase(Locale.US)
            }
        } else {
            // has avatar picture, display it in the avatar view
            binding.avatar.imageUrl = agentInfo?.avatarURL
        }
    }

    fun setTransactionType(type: String) {
        binding.transactionTypeText.text = type

    }

}
