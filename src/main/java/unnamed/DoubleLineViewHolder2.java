/*
 * RecyclerView holder that wraps a DoubleLineListItem view and exposes it through getItem.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

public final class DoubleLineViewHolder2 extends RecyclerView.ViewHolder {
    public final DoubleLineListItem item;

    public DoubleLineViewHolder2(DoubleLineListItem item) {
        // requireNonNull runs before the superclass constructor, so a null item fails with a
        // NullPointerException naming "item".
        super(java.util.Objects.requireNonNull(item, "item"));
        this.item = item;
    }

    public final DoubleLineListItem getItem() {
        return this.item;
    }
}
