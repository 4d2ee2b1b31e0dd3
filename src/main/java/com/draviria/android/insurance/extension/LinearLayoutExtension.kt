/*
 * Binds a list of items into a LinearLayout with one data-bound row per item, or shows a tagged
 * placeholder row when the list is null or empty. Rows already on screen are reused when their
 * count matches the list. Otherwise all children are removed and new rows are inflated, and each
 * row's binding then receives its item.
 */
package com.draviria.android.insurance.extension

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtevia.skypicker.extension.inflater

fun <T> LinearLayout.addChildren(list: List<T>?, layoutId: Int, emptyLayoutId: Int?) {
    if (list.isNullOrEmpty() && emptyLayoutId != null) {
        initEmptyLayout(this, emptyLayoutId)
    } else if (list != null) {

        // The range includes childCount, where getChildAt returns null, and mapNotNull drops that
        // entry.
        val childViews = (0..childCount).mapNotNull { getChildAt(it) }

        //filter binded views -> so without empty layout
        val realChildren = childViews.filter { !isEmptyLayout(it) }
        // For example, three rows on screen and a three-item list are rebound in place, while a
        // two-item list clears the layout and inflates two new rows.
        val childrenViews = if (realChildren.size == list.size) childViews
        else initViewHolders(list, this, layoutId)

        val bindings = childrenViews.map { DataBindingUtil.findBinding<ViewDataBinding>(it) }

        bindings.zip(list).forEach { (binding, item) ->
            // 99 is the generated data binding variable id of the bound item
            binding?.setVariable(99, item)
        }
    }
}

private fun isEmptyLayout(view: View): Boolean = view.tag == "emptyLayout"

private fun initEmptyLayout(layout: LinearLayout, layoutId: Int) {
    layout.removeAllViews()
    DataBindingUtil.inflate<ViewDataBinding>(
        layout.inflater,
        layoutId,
        layout,
        false
    ).apply {
        // The tag lets later calls leave this placeholder out of the row count.
        root.tag = "emptyLayout"
        layout.addView(root)
    }
}

private fun <T> initViewHolders(list: List<T>, layout: LinearLayout, layoutId: Int): List<View> =
    mutableListOf<View>().also { views ->
        //remove empty layout
        layout.removeAllViews()

        list.forEach {
            val viewDataBinding =
                DataBindingUtil.inflate<ViewDataBinding>(layout.inflater, layoutId, layout, false)

            layout.addView(viewDataBinding.root)
            views.add(viewDataBinding.root)
        }

    }.toList()
