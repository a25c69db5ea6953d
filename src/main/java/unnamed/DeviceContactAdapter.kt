package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.CompassCheckBox
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device contacts on the import screen, one check box a row (the contact's name). Checking a row
 * marks the contact selected and keeps [selectedCount] at the number of selected contacts.
 */
class DeviceContactAdapter(
    private var contacts: List<DeviceContact>,
    private val selectedCount: MutableStateFlow<Int>,
) : RecyclerView.Adapter<DeviceContactAdapter.Holder>() {

    class Holder(val checkBox: CompassCheckBox) : RecyclerView.ViewHolder(checkBox)

    /** Shows [list]; null shows nothing. */
    fun setContacts(list: List<DeviceContact>?) {
        contacts = list.orEmpty()
        notifyDataSetChanged()
    }

    /** Selects every contact shown. */
    fun selectAll() {
        val added = contacts.count { !it.isSelected }
        contacts.forEach { it.isSelected = true }
        selectedCount.value += added
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CompassCheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = contacts[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = contact.name
        holder.checkBox.isChecked = contact.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked != contact.isSelected) {
                contact.isSelected = checked
                selectedCount.value += if (checked) 1 else -1
            }
        }
    }

    override fun getItemCount(): Int = contacts.size
}
