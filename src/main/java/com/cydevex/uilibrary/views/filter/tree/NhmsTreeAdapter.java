/*
 * Shows a flattened filter tree as RecyclerView rows, each with a tri-state check box and an
 * expand arrow. The constructor flattens the tree into nodes and collapses it to the top-level
 * rows. Every TreeNode's visible flag is the shared state: the row count and each row's position
 * are rebuilt from it on every call. Expand clicks, collapse clicks and search edits flip those
 * flags first, then send matching notify calls. Check clicks push state down to descendants, then
 * up to ancestors, and finally publish to the cleared observable whether anything is still
 * checked.
 */
package com.cydevex.uilibrary.views.filter.tree;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import snail.Observable;

import org.jetbrains.anko.AnkoContext;
import com.cydevex.uilibrary.R;
import com.cydevex.uilibrary.views.filter.tree.CheckBoxTriStates.Companion.SelectionState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ColorDotSpan;
import unnamed.TreeFlattener;

public final class NhmsTreeAdapter extends RecyclerView.Adapter<NhmsTreeAdapter.NodeViewHolder> {
    public final Context context;
    public final EditText searchText;
    /**
     * TreeFlattener fills this map while flattening, in the constructor.
     */
    public final Map nodeIndex;
    /**
     * The row ranges in toggleChildren and onCheckClick start at position + 1. They count on a
     * node's shown descendants coming right after it in this order.
     */
    public final List<TreeNode> nodes;
    public final Observable cleared;

    public NhmsTreeAdapter(Context context, EditText searchText, FilterTree tree, Observable cleared) {
        super();
        this.context = context;
        this.searchText = searchText;
        this.cleared = cleared;
        this.nodeIndex = new LinkedHashMap<>();
        this.nodes = TreeFlattener.flatten(tree, this.nodeIndex);
        // collapseAll sends no notify call, which is fine here because no rows have been laid out
        // yet.
        collapseAll();
        // The search box is only shown for lists of more than ten nodes
        if (this.nodes.size() <= 10) {
            searchText.setVisibility(View.GONE);
        } else {
            searchText.addTextChangedListener(new SearchWatcher());
            searchText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This list is rebuilt on every call, so its cost grows with the full node count. Row
     * positions are indexes into it.
     */
    public final List<TreeNode> getVisibleNodes() {
        Iterable<TreeNode> source = this.nodes;
        List<TreeNode> visible = new ArrayList<>();
        for (TreeNode it : source) {
            if (it.isVisible()) {
                visible.add(it);
            }
        }
        return visible;
    }

    @Override
    public int getItemCount() {
        return getVisibleNodes().size();
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(getVisibleNodes().get(position));
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, because every row uses the same FilterRowView layout.
        return new NodeViewHolder(new FilterRowView().createView(AnkoContext.Companion.create(this.context, false)), this);
    }

    /**
     * Runs after the caller has flipped node's expanded flag. Expanding limits children to names
     * containing the query, ignoring case. An empty query matches every child.
     */
    public final void toggleChildren(TreeNode node, int position) {
        List<TreeNode> children;
        int countExpanded = 0;
        CharSequence query = this.searchText.getText().toString();
        if (node.isExpanded()) {
            Iterable<TreeNode> source = node.getChildren();
            List<TreeNode> matching = new ArrayList<>();
            for (TreeNode child : source) {
                if (StringsKt.contains(child.getDisplayName(), query, true)) {
                    matching.add(child);
                }
            }
            children = matching;
        } else {
            children = node.getChildren();
        }
        // When collapsing, countExpanded must run before setVisible(false). It counts only visible
        // nodes, so hiding the child first would make it return 0 and leave too few rows removed.
        for (TreeNode kid : children) {
            if (!node.isExpanded()) {
                countExpanded += countExpanded(kid);
            }
            kid.setVisible(node.isExpanded());
        }
        if (node.isExpanded()) {
            notifyItemChanged(position);
            // The number of inserted rows equals the matching children, because their own children
            // stay hidden after an earlier collapse cleared their expanded flags.
            notifyItemRangeInserted(position + 1, children.size());
            return;
        }
        notifyItemChanged(position);
        // For example, collapsing row 3 with two visible children removes rows 4 to 7 when one of
        // those children is itself expanded with two visible kids, since 1 + (1 + 2) = 4.
        notifyItemRangeRemoved(position + 1, countExpanded);
    }

    // Hides and collapses a visible node with its subtree, returning how many rows were removed
    public final int countExpanded(TreeNode node) {
        // A node that is already hidden returns 0 and its subtree is not visited.
        int count = 0;
        if (node.isVisible()) {
            node.setVisible(false);
            node.setExpanded(false);
            for (TreeNode kid : node.getChildren()) {
                count += countExpanded(kid);
            }
            count++;
        }
        return count;
    }

    public final void collapseAll() {
        for (TreeNode nNode : this.nodes) {
            TreeNode it = nNode;
            // Only depth-0 nodes stay visible, and every expanded flag is cleared.
            it.setVisible(it.getDepth() == 0);
            it.setExpanded(false);
        }
    }

    public final void applyFilter(String query) {
        // An empty query restores the collapsed top-level view instead of showing every node.
        if (query.length() == 0) {
            collapseAll();
        } else {
            for (TreeNode node : this.nodes) {
                node.setVisible(StringsKt.contains(node.getDisplayName(), query, true));
            }
            Iterable<TreeNode> source = this.nodes;
            List<TreeNode> matches = new ArrayList<>();
            for (TreeNode node : source) {
                if (node.isVisible()) {
                    matches.add(node);
                }
            }
            // The matches are collected before ancestors are revealed, so only the nodes whose own
            // name holds the query count as matches.
            for (TreeNode match : matches) {
                expandAncestors(match);
            }
            // Any node with a visible child is marked expanded, so its arrow matches what is
            // shown. For example, the query "ab" reveals leaf "Cab" and its parent "Root", and
            // then marks Root expanded.
            for (TreeNode node2 : this.nodes) {
                TreeNode firstVisibleChild = null;
                for (TreeNode child : node2.getChildren()) {
                    if (child.isVisible()) {
                        firstVisibleChild = child;
                        break;
                    }
                }
                node2.setExpanded(firstVisibleChild != null);
            }
        }
        // The set of visible rows can change anywhere in the list, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public final void expandAncestors(TreeNode node) {
        // This sets only the visible flag, on the node and on each parent up to the root. Expanded
        // flags are handled by applyFilter's last loop.
        node.setVisible(true);
        TreeNode parent = node.getParent();
        if (parent != null) {
            expandAncestors(parent);
        }
    }

    // Reports whether no node is checked any more
    public final void updateClearedState() {
        Iterable<TreeNode> source = this.nodes;
        boolean anyChecked = false;
        // An Indeterminate node does not count as checked, and an empty node list reports TRUE.
        if (!(source instanceof Collection) || !((Collection) source).isEmpty()) {
            for (TreeNode node : source) {
                if (node.getSelectionState() == SelectionState.Checked) {
                    anyChecked = true;
                    break;
                }
            }
        }
        if (anyChecked) {
            this.cleared.next(Boolean.FALSE);
        } else {
            this.cleared.next(Boolean.TRUE);
        }
    }

    public static final class NodeViewHolder extends RecyclerView.ViewHolder {
        public CheckBoxTriStates checkBox;
        public final View.OnClickListener checkListener;
        public ImageView expandIcon;
        public final View.OnClickListener expandListener;
        public final NhmsTreeAdapter nmsAdapter;
        /**
         * bind sets this field, and both click handlers read it. A click that comes before bind
         * throws an uninitialized-property exception.
         */
        public TreeNode node;

        public NodeViewHolder(View containerView, NhmsTreeAdapter nmsAdapter) {
            super(containerView);
            this.nmsAdapter = nmsAdapter;
            this.checkBox = FilterRowView.lookup.findCheckBox(this.itemView);
            this.expandIcon = FilterRowView.lookup.findDropArrow(this.itemView);
            // The listeners are created once per holder and attached again on each bind, so a
            // recycled view always acts on its current node.
            this.checkListener = v -> onCheckClick(this, v);
            this.expandListener = v -> onExpandClick(this, v);
        }

        public static final void onCheckClick(NodeViewHolder holder, View v) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            TreeNode treeNode = holder.node;
            TreeNode tNode = null;
            if (treeNode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tNode");
                treeNode = null;
            }
            treeNode.setSelectionState(holder.checkBox.getSelectionState());
            // An Indeterminate state is not pushed down, so the children keep their mixed states.
            if (holder.checkBox.getSelectionState() != SelectionState.Indeterminate) {
                TreeNode treeNode2 = holder.node;
                if (treeNode2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tNode");
                    treeNode2 = null;
                }
                int descendantChanges = holder.setSubtreeState(treeNode2);
                // This refreshes this row and its visible descendants as one range. For example,
                // row 2 with three visible children refreshes rows 2 to 5.
                holder.nmsAdapter.notifyItemRangeChanged(holder.getBindingAdapterPosition(), descendantChanges + 1);
            }
            TreeNode treeNode3 = holder.node;
            if (treeNode3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tNode");
            } else {
                tNode = treeNode3;
            }
            // The ancestors are updated only after the subtree is settled, so each parent compares
            // against its children's final states.
            holder.updateParentState(tNode, holder.getBindingAdapterPosition());
            holder.nmsAdapter.updateClearedState();
        }

        public static final void onExpandClick(NodeViewHolder holder, View v) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            TreeNode treeNode = holder.node;
            TreeNode tNode = null;
            if (treeNode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tNode");
                treeNode = null;
            }
            TreeNode treeNode2 = holder.node;
            if (treeNode2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tNode");
                treeNode2 = null;
            }
            // The flag is flipped before toggleChildren runs, because that method reads the new
            // state.
            treeNode.setExpanded(!treeNode2.isExpanded());
            NhmsTreeAdapter nhmsTreeAdapter = holder.nmsAdapter;
            TreeNode treeNode3 = holder.node;
            if (treeNode3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tNode");
            } else {
                tNode = treeNode3;
            }
            nhmsTreeAdapter.toggleChildren(tNode, holder.getBindingAdapterPosition());
        }

        // Sets each ancestor to the children's common state, or indeterminate when they differ
        public final void updateParentState(TreeNode node, int position) {
            TreeNode parent = node.getParent();
            if (parent != null) {
                Iterable<TreeNode> siblings = parent.getChildren();
                List<TreeNode> visibleSiblings = new ArrayList<>();
                for (TreeNode it : siblings) {
                    if (it.isVisible()) {
                        visibleSiblings.add(it);
                    }
                }
                // The parent's row is its index among the visible nodes.
                int adapterIdx = this.nmsAdapter.getVisibleNodes().indexOf(parent);
                TreeNode differing = null;
                // Every child is compared, hidden ones included. For example, children that are
                // Checked and Unchecked make the parent Indeterminate. The recursive call then
                // compares the grandparent's children with that new parent state.
                for (TreeNode child : parent.getChildren()) {
                    if (child.getSelectionState() != node.getSelectionState()) {
                        differing = child;
                        break;
                    }
                }
                parent.setSelectionState(differing != null ? SelectionState.Indeterminate : node.getSelectionState());
                // Ancestors are updated upward before this row is refreshed. The tree's own root
                // has no row.
                updateParentState(parent, adapterIdx);
                if (adapterIdx >= 0) {
                    this.nmsAdapter.notifyItemChanged(adapterIdx);
                }
            }
        }

        // Copies the node's state to all descendants, returning how many of them are visible
        public final int setSubtreeState(TreeNode node) {
            int changes = 0;
            for (TreeNode child : node.getChildren()) {
                child.setSelectionState(node.getSelectionState());
                if (child.isVisible()) {
                    changes++;
                }
                changes += setSubtreeState(child);
            }
            return changes;
        }

        public final void bind(TreeNode item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.node = item;
            // Only nodes with children get the arrow and the three-state check box, and leaf rows
            // drop any arrow listener left over from a recycled row.
            if (!item.getChildren().isEmpty()) {
                this.checkBox.setAuto3State(true);
                this.expandIcon.setVisibility(View.VISIBLE);
                this.expandIcon.setOnClickListener(this.expandListener);
            } else {
                this.checkBox.setAuto3State(false);
                this.expandIcon.setVisibility(View.GONE);
                this.expandIcon.setOnClickListener(null);
            }
            if (item.getAssociatedColor() != null) {
                SpannableStringBuilder dotStr = new SpannableStringBuilder(item.getDisplayName());
                int color = item.getAssociatedColor().intValue();
                Context context = this.checkBox.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                // edge of the span is not covered by it.
                dotStr.setSpan(new ColorDotSpan(context, color), 0, StringsKt.getLastIndex(item.getDisplayName()), 33);
                this.checkBox.setText(dotStr);
            } else {
                this.checkBox.setText(item.getDisplayName());
            }
            if (item.isExpanded()) {
                this.expandIcon.setImageResource(R.drawable.expanded_arrow);
            } else {
                this.expandIcon.setImageResource(R.drawable.collapsed_arrow);
            }
            // The arrow's tag records whether the node is expanded, and bind refreshes it along
            // with the image.
            this.expandIcon.setTag(Boolean.valueOf(item.isExpanded()));
            // Indent each tree level
            ((ViewGroup.MarginLayoutParams) this.checkBox.getLayoutParams()).leftMargin = item.getDepth() * 80;
            this.checkBox.setSelectionState(item.getSelectionState());
            this.checkBox.setOnClickListener(this.checkListener);
        }
    }

    public final class SearchWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable input) {
            // Each edit reruns applyFilter on the whole current text, rebuilding visibility from
            // scratch instead of adjusting the previous result.
            NhmsTreeAdapter.this.applyFilter(String.valueOf(input));
        }
    }
}
