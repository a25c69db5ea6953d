package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.buildings.views.BuildingUnitView

/** A row of a building's units or floor plans. */
class UnitViewHolder(val view: BuildingUnitView) : RecyclerView.ViewHolder(view)
