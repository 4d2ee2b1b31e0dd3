/*
 * Data binding adapter for the itemClickSubject layout attribute, which assigns the bound
 * PublishSubject to the HotelsList widget's itemClickSubject field.
 */
package com.draviria.android.search.rooms.widget

import androidx.databinding.BindingAdapter
import io.reactivex.subjects.PublishSubject

object HotelsBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["itemClickSubject"])
    fun setItemClickSubject(widget: HotelsList, subject: PublishSubject<HotelsList.ItemClickData>) {
        widget.itemClickSubject = subject
    }
}
