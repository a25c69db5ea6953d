/*
 * Shows listing-detail categories as RecyclerView rows, one row per category, each built as a
 * two-line list item with a chevron end icon. onCreateViewHolder builds the row view, and
 * onBindViewHolder fills the title from the category name and the subtitle from the sub-category
 * names. Clicking the row or its end icon passes that row's category to the onItemClick callback
 * given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory;
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsSubCategory;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list it was given rather than a copy, so getItemCount and binding read whatever
     * that list holds at the time they run.
     */
    public final List items;
    public final Function1<? super ListingDetailsCategory, Unit> onItemClick;

    public CategoryListAdapter(List<ListingDetailsCategory> propertyDetails, Function1<? super ListingDetailsCategory, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(propertyDetails, "propertyDetails");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = propertyDetails;
        this.onItemClick = onItemClick;
    }

    /**
     * Row clicks come here and end-icon clicks go to handleEndIconClick. Both only forward the
     * bound category to onItemClick, so the two click targets behave the same.
     */
    public static final void handleItemClick(CategoryListAdapter adapter, ListingDetailsCategory propertyDetail, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(propertyDetail, "$propertyDetail");
        adapter.onItemClick.invoke(propertyDetail);
    }

    public static final void handleEndIconClick(CategoryListAdapter adapter, ListingDetailsCategory propertyDetail, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(propertyDetail, "$propertyDetail");
        adapter.onItemClick.invoke(propertyDetail);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!(holder instanceof CategoryViewHolder)) {
            return;
        }
        // position indexes items directly, so it must lie between 0 and getItemCount() - 1.
        final ListingDetailsCategory propertyDetail = (ListingDetailsCategory) items.get(position);
        DoubleLineListItem listItem = ((CategoryViewHolder) holder).getListItem();
        listItem.setTitle(propertyDetail.getName());
        List subCategories = propertyDetail.getSubCategories();
        String subtitle = null;
        // With no sub-category list, the subtitle is set to null. Sub-categories whose name is
        // null are dropped before the names are joined.
        if (subCategories != null) {
            List source = subCategories;
            List names = new ArrayList<>();
            Iterator iterator = source.iterator();
            while (iterator.hasNext()) {
                ListingDetailsSubCategory subCategory = (ListingDetailsSubCategory) iterator.next();
                String name = subCategory.getName();
                if (name != null) {
                    names.add(name);
                }
            }
            // Example: names "Beds", null and "Baths" become "Beds, Baths". An empty sub-category
            // list, or one whose names are all null, gives an empty subtitle rather than null.
            subtitle = String.join(", ", names);
        }
        listItem.setSubTitle(subtitle);
        // The listeners are set again on every bind, so a recycled row reports the category it
        // shows now, not the one it held before.
        listItem.setOnClickListener(view -> handleItemClick(this, propertyDetail, view));
        listItem.setEndIconClickListener(view -> handleEndIconClick(this, propertyDetail, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // viewType is not read, so every row is the same kind of view, and binding needs only the
        // CategoryViewHolder check.
        DoubleLineListItem item = new DoubleLineListItem(context);
        item.setEndIconResource(R.drawable.ds_icon_chevron_right);
        // The row fills the parent's width. The height is fixed by a
        // dimension resource.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.getResources().getDimensionPixelSize(R.dimen.double_list_item_height)));
        return new CategoryViewHolder(item);
    }
}
