package unnamed;

import android.view.ViewGroup;

/**
 * Handles one view type of a multi-type list. An adapter can ask isForViewType to pick the
 * delegate that creates and binds holders of that type, and getItemSpanSize sets each item's width
 * in a grid.
 */
public interface ItemViewTypeDelegate {

    /**
     * The span size for the item in a grid layout.
     *
     * @param position the data item position.
    */
    int getItemSpanSize(int position);

    /**
     * @param viewType the view type to be checked.
     * @return `true` if the view type belongs to the current item view type.
    */
    boolean isForViewType(int viewType);

    /**
     * Create a new view holder for the given view type.
     *
     * @param parent the parent view group.
     * @param viewType the view type to create.
     * @return the new view holder.
    */
    ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Bind the view holder to the corresponding data item.
     *
     * @param holder the view holder to bind data item on.
     * @param position the data item position.
    */
    void onBindViewHolder(ItemViewHolder holder, int position);

    /**
     * Get the item view type.
     *
     * @param position the data item position.
     *
     * @return the item view type.
    */
    int getItemViewType(int position);
}
