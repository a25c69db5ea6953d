/*
 * Lists the given resolved apps by their loaded labels. A tap starts a copy of the custom intent
 * pinned to the tapped app's activity, so the row the user picks decides which app receives it.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

/**
 * The apps that can handle [customIntent], one row each (the app's name); a tap starts that app
 * with the intent.
 */
class ResolveInfoAdapter(
    private val resolveInfoList: List<ResolveInfo>,
    private val customIntent: Intent,
) : RecyclerView.Adapter<ResolveInfoAdapter.Row>() {

    class Row(val item: SingleLineListItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount() = resolveInfoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(SingleLineListItem(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val info = resolveInfoList[position]
        val context = holder.item.context
        holder.item.title = info.loadLabel(context.packageManager)
        holder.item.setOnClickListener {
            val activity = info.activityInfo
            // The intent is copied so the shared customIntent never carries one app's component.
            // Setting the activity's package and class name makes the copy explicit, so no chooser
            // appears.
            context.startActivity(Intent(customIntent).setComponent(ComponentName(activity.packageName, activity.name)))
        }
    }
}
