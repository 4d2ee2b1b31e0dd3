/*
 * Gives tabs data-binding custom views. addTabWithVisual inflates a layout, binds the visual and
 * tags the tab with it; bindVisuals later pushes new data into those bindings in tab order.
 */
package com.draviria.android.payment.extension

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout

/**
 * Indexes with no tab give null and are skipped.
 */
fun TabLayout.getTabs(): List<TabLayout.Tab> = arrayListOf<TabLayout.Tab>().also { tabsList ->
    for (i in 0..tabCount) {
        val tab = getTabAt(i)
        tab?.let(tabsList::add)
    }
}

fun <T> TabLayout.addTabWithVisual(@LayoutRes res: Int, visual: T) {
    // The view is not attached here; addTab attaches it as the tab's custom view.
    val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), res, this, false)
    // Data binding variable id of the visual.
    binding.setVariable(99, visual)

    val tab = newTab()
        .also { it.tag = visual }
        .also { it.customView = binding.root }

    addTab(tab)
}

/**
 * zip stops at the shorter of the tab list and the data; tab tags keep their first visual.
 */
fun <T> TabLayout.bindVisuals(visual: List<T>) {
    getTabs().zip(visual).forEach { (tab, data) ->
        val view = tab.customView ?: return
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(view)
        binding?.setVariable(99, data)
    }
}
