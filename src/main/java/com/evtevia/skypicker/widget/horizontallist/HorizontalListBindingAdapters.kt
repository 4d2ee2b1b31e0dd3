/*
 * Data-binding adapters that map XML attributes such as type, title, show-more text and
 * visibility, click subject and items onto a HorizontalList widget, each forwarding one bound
 * value to one property or setter.
 */
package com.evtevia.skypicker.widget.horizontallist

import androidx.databinding.BindingAdapter
import io.reactivex.subjects.PublishSubject

object HorizontalListBindingAdapters {

    @BindingAdapter("type")
    @JvmStatic
    fun setType(widget: HorizontalList<*, *, *>, type: HorizontalList.HorizontalListType) {
        widget.type = type
    }

    @BindingAdapter("title")
    @JvmStatic
    fun setTitle(widget: HorizontalList<*, *, *>, title: String?) {
        // A null bound title becomes an empty string, so the widget never receives null.
        widget.title = title.orEmpty()
    }

    @BindingAdapter("showMoreText")
    @JvmStatic
    fun setShowMoreText(widget: HorizontalList<*, *, *>, showMoreText: String) {
        widget.showMoreText = showMoreText
    }

    @BindingAdapter("showMoreVisible")
    @JvmStatic
    fun setIsShowMoreVisible(widget: HorizontalList<*, *, *>, visible: Boolean) {
        widget.setShowMoreVisible(visible)
    }

    @BindingAdapter("onShowMoreClick")
    @JvmStatic
    fun setShowMoreClickSubject(widget: HorizontalList<*, *, *>, subject: PublishSubject<HorizontalList.ShowMoreClickData>) {
        widget.showMoreClickSubject = subject
    }

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(widget: HorizontalList<*, *, *>, list: List<*>?) {
        // Star projections forbid passing a list into setItems, so the widget is cast to accept
        // Any? items; a list whose element type differs from the widget's fails only later, where
        // the items are used.
        @Suppress("UNCHECKED_CAST")
        (widget as HorizontalList<*, Any?, *>).setItems(list)
    }
}
