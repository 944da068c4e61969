package com.v6.widget.treeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a tree list: its content, its parent and its children. A node starts collapsed; the
 * children of an expanded node are shown below it.
 */
public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    /**
     * Depth of the node: 0 for a root.
     */
    public int getHeight() {
        return isRoot() ? 0 : parent.getHeight() + 1;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /**
     * Adds a child at the end and returns this node, so calls can be chained.
     */
    public TreeNode<T> addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    /**
     * Switches between expanded and collapsed and returns the new state.
     */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public TreeNode getParent() {
        return parent;
    }
}
