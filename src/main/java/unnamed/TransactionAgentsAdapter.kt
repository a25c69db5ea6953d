/*
 * A RecyclerView adapter over a fixed list: binding reads the list by position and the count is
 * its size. No method here replaces the list, so a different team needs a new adapter. Each row's
 * card is built in code rather than inflated from a layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.clientDashboard.models.AgentInfo
import com.cydevex.compass.clientDashboard.views.AgentContactCardView

/**
 * The rows of the deal's agent team (TransactionAgentsFragment): one AgentContactCardView per
 * agent, with its call, text and e-mail buttons.
 */
class TransactionAgentsAdapter(
    private val agents: List<AgentInfo>
) : RecyclerView.Adapter<TransactionAgentsAdapter.ViewHolder>() {

    class ViewHolder(val view: AgentContactCardView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        AgentContactCardView(parent.context).apply {
            /**
             * A view built in code has no layout params; these make each card full width and as
             * tall as its content.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cards are reused across positions, so whatever a row shows has to be set here on every
        // bind.
        holder.view.setAgentCardInfo(agents[position])
    }

    override fun getItemCount() = agents.size
}
