/*
 * Shows a fixed list passed in at construction and offers no way to replace it. Rows are built in
 * code as full-width DoubleLineListItem views and filled by position.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.people.api.person.Person
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem

/** One row per person: the name, with the e-mail address under it. */
class PersonListAdapter(private val people: List<Person>) : RecyclerView.Adapter<PersonListAdapter.Holder>() {

    class Holder(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DoubleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val person = people[position]
        // Null names are dropped before the join, so a person with only a last name shows just
        // that name, and one with no names gets an empty title. Names are not trimmed here.
        holder.item.title = listOfNotNull(person.firstName, person.lastName).joinToString(" ")
        holder.item.subTitle = person.email
    }

    override fun getItemCount(): Int = people.size
}
