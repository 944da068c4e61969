package com.v6.widget.treeView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list: the given roots, and below each expanded node its children. Each
 * row is created and filled by the binder whose layout is the layout of the row's content.
 * Tapping a row that has children expands or collapses it, unless the listener handles the tap.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DEFAULT_PADDING = 30;

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private int padding = DEFAULT_PADDING;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            findDisplayNodes(nodes);
        }
    }

    /**
     * Adds the nodes, and the children of the expanded ones, in display order.
     */
    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder viewBinder : viewBinders) {
            if (viewBinder.getLayoutId() == viewType) {
                return viewBinder.provideViewHolder(v);
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TreeNode node = displayNodes.get(position);
        holder.itemView.setPaddingRelative(node.getHeight() * padding, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(v -> {
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
                return;
            }
            if (node.isLeaf()) {
                return;
            }
            int positionStart = displayNodes.indexOf(node) + 1;
            if (positionStart == 0) {
                return;
            }
            if (!node.isExpand()) {
                node.toggle();
                notifyItemRangeInserted(positionStart, addChildNodes(node, positionStart));
            } else {
                int count = removeChildNodes(node);
                node.toggle();
                notifyItemRangeRemoved(positionStart, count);
            }
        });
        for (TreeViewBinder viewBinder : viewBinders) {
            if (viewBinder.getLayoutId() == node.getContent().getLayoutId()) {
                viewBinder.bindView(holder, position, node);
            }
        }
    }

    /**
     * Shows the children of an expanded node, and theirs when expanded; returns how many rows were
     * added.
     */
    private int addChildNodes(TreeNode pNode, int startIndex) {
        List<TreeNode> childList = pNode.getChildList();
        int addChildCount = 0;
        for (TreeNode treeNode : childList) {
            displayNodes.add(startIndex + addChildCount++, treeNode);
            if (treeNode.isExpand()) {
                addChildCount += addChildNodes(treeNode, startIndex + addChildCount);
            }
        }
        return addChildCount;
    }

    /**
     * Hides every row below the node; returns how many rows were removed.
     */
    private int removeChildNodes(TreeNode pNode) {
        if (pNode.isLeaf() || !pNode.isExpand()) {
            return 0;
        }
        List<TreeNode> childList = pNode.getChildList();
        int removeChildCount = childList.size();
        displayNodes.removeAll(childList);
        for (TreeNode child : childList) {
            removeChildCount += removeChildNodes(child);
        }
        return removeChildCount;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * The indentation of each level, in pixels.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public interface OnTreeNodeListener {
        /**
         * Called when a row is tapped; true means the tap was handled and the row is not expanded
         * or collapsed.
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * Lets the row show whether it is expanded.
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
