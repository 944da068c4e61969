package com.v6.widget.treeView

/**
 * Content of a tree row: the layout it is shown with. The adapter uses the layout as the row's
 * view type and picks the [TreeViewBinder] with the same layout to show it.
 */
interface LayoutItemType {
    val layoutId: Int
}
