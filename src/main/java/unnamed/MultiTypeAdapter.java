/*
 * RecyclerView adapter for a mixed list, where each item's view type is looked up by the item's
 * class in the supplied map. That value is then passed to the inflate call as the layout for a
 * data binding. setData replaces the items and notifies either with a full refresh or with a
 * DiffUtil result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter extends RecyclerView.Adapter {
    public List items;
    public final Map viewTypes;

    /**
     * Synthetic helper for a default argument: mask bit 2 means callback was omitted and becomes
     * null, and a non-null obj marks a super call, which is rejected.
     */
    public static void setData$default(MultiTypeAdapter multiTypeAdapter, List list, DiffUtil.Callback callback, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setData");
        }
        if ((i & 2) != 0) {
            callback = null;
        }
        multiTypeAdapter.setData(list, callback);
    }

    public MultiTypeAdapter(Map listMapper) {
        super();
        Intrinsics.checkNotNullParameter(listMapper, "listMapper");
        this.viewTypes = listMapper;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        Object obj = this.items.get(position);
        // Lookup is by exact runtime class, so any class missing from the map, including a
        // subclass of a mapped one, gets ViewTypes.defaultLayout.
        Integer num = (Integer) this.viewTypes.get(obj.getClass());
        return num != null ? num.intValue() : ViewTypes.defaultLayout;
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = BindingPreconditions.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …layoutRes, parent, false)");
        return new ItemViewHolder(binding);
    }

    public void setData(List data, DiffUtil.Callback callback) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (callback == null) {
            replaceItems(data);
            notifyDataSetChanged();
        } else {
            // The diff runs before replaceItems and its updates are dispatched afterwards, so the
            // adapter already holds the new list when the change notifications arrive.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
            replaceItems(data);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list do not
     * reach the adapter.
     */
    public final void replaceItems(List list) {
        this.items.clear();
        this.items.addAll(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever produces ItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, i);
    }
}
