package com.draviria.android.shared.ui.view.base.nested

import android.view.ViewGroup

/**
 * Base contract for a view which displays a nested view.
 */
interface INestingView {

    /**
     * A list of nested views of the nesting view, empty if the view does not display any
     * nested view.
     */
    val nestedViews get() = listOf<ViewGroup>()
}
