/*
 * Wraps a DoubleLineListItem view as a RecyclerView view holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

public final class DoubleLineViewHolder extends RecyclerView.ViewHolder {
    public DoubleLineViewHolder(DoubleLineListItem doubleLineListItem) {
    	super(doubleLineListItem);

    	// Throws with the parameter name if the item view is null.
    	Intrinsics.checkNotNullParameter(doubleLineListItem, "doubleLineListItem");
    }
}
