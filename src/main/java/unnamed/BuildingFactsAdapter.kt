/*
 * Shows a fixed list of fact categories as tappable name rows and hands the tapped category back
 * to the caller. The list is read as given; the adapter never changes it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import com.cydevex.compass.R

/** The categories of a building's facts, one row each; a tap on a row calls [onCategoryClick] with its category. */
class BuildingFactsAdapter(
    private val categories: List<BuildingDetailsCategory>,
    private val onCategoryClick: (BuildingDetailsCategory) -> Unit
) : RecyclerView.Adapter<BuildingFactsAdapter.CategoryHolder>() {

    class CategoryHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_building_facts_category, parent, false) as TextView)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category.name
        // A new listener is set on every bind, so a recycled row reports the category it now
        // shows.
        holder.name.setOnClickListener { onCategoryClick(category) }
    }
}
