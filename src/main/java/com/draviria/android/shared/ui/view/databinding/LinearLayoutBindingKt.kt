/*
 * Fills a LinearLayout with one inflated child layout per list item and binds each item to the
 * child's visual variable. A tagged empty layout is shown instead when the list is null or empty
 * and noResultsLayout is set. Children are rebuilt only when their count differs from the list
 * size; otherwise the existing bindings are rebound in place.
 */
package com.draviria.android.shared.ui.view.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draviria.android.shared.ui.view.extension.inflater
import com.draviria.android.shared.uiview.BR

@BindingAdapter(
    value = [
        "visuals",
        "viewHolderLayout",
        "noResultsLayout"
    ],
    requireAll = false
)
fun <T> bindLinearLayoutChildren(
    linearLayout: LinearLayout,
    visuals: List<T>?,
    @LayoutRes childLayout: Int,
    @LayoutRes emptyLayout: Int?
) {
    // Example: an empty list with noResultsLayout set replaces every child with the empty layout;
    // with no noResultsLayout, an empty list binds nothing.
    if (visuals.isNullOrEmpty() && emptyLayout != null) {
        initEmptyLayout(linearLayout, emptyLayout)
    } else {
        // A null list without an empty layout leaves the children untouched.
        if (visuals == null) return
        val linearLayoutChildren = linearLayout.children.toList()
        val nonEmptyLayoutChildren = linearLayoutChildren.filterNot { isEmptyLayout(it) }
        val children = if (nonEmptyLayoutChildren.size != visuals.size) {
            initViewHolders(linearLayout, visuals, childLayout)
        } else {
            linearLayoutChildren
        }
        // zip pairs children and items up to the shorter list, and a child with no binding is
        // skipped through the safe call.
        children.map { DataBindingUtil.findBinding<ViewDataBinding>(it) }.zip(visuals)
            .forEach { it.first?.setVariable(BR.visual, it.second) }
    }
}

/**
 * The empty layout is recognised by the tag set in initEmptyLayout, so it is not counted as an
 * item view.
 */
private fun isEmptyLayout(child: View): Boolean = child.tag == "emptyLayout"

private fun initEmptyLayout(linearLayout: LinearLayout, @LayoutRes resource: Int) {
    linearLayout.removeAllViews()
    val emptyLayout = DataBindingUtil.inflate<ViewDataBinding>(linearLayout.inflater, resource, linearLayout, false)
    emptyLayout.root.apply { tag = "emptyLayout" }.also { linearLayout.addView(it) }
}

private fun <T> initViewHolders(linearLayout: LinearLayout, visuals: List<T>, @LayoutRes resource: Int): List<View> {
    linearLayout.removeAllViews()
    return visuals.map {
        // Inflated with attachToParent false and then added by hand, so each root is added once
        // and returned for the binding lookup.
        val child = DataBindingUtil.inflate<ViewDataBinding>(linearLayout.inflater, resource, linearLayout, false).root
        linearLayout.addView(child)
        child
    }
}
