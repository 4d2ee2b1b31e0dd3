/*
 * Guest picker view showing a list of GuestPickerViewModel.IVisualItem rows. Besides replacing the
 * whole list, it offers per-position add, remove and replace edits, matching notify calls for a
 * removed, inserted or changed row or the whole set, and scrolling to a position.
 */
package com.draviria.android.search.picker

import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IGuestPickerView : IToolbarView {

    fun setItems(items: List<GuestPickerViewModel.IVisualItem>)

    fun addItem(position: Int, item: GuestPickerViewModel.IVisualItem)

    fun removeItem(position: Int)

    fun replaceItem(position: Int, item: GuestPickerViewModel.IVisualItem)

    fun notifyItemRemoved(position: Int)

    fun notifyItemInserted(position: Int)

    fun notifyItemChanged(position: Int)

    fun notifyDataSetChanged()

    fun scrollToPosition(position: Int)

}
