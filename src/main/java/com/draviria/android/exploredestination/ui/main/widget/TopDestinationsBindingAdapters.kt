/*
 * Lets a data-binding layout set an itemClickSubject attribute that hands its PublishSubject
 * straight to the TopDestinationsList's itemClickSubject property.
 */
@file:JvmName("TopDestinationsBindingAdapters")

package com.draviria.android.exploredestination.ui.main.widget

import androidx.databinding.BindingAdapter
import io.reactivex.subjects.PublishSubject

@BindingAdapter("itemClickSubject")
fun setItemClickSubject(
    widget: TopDestinationsList,
    subject: PublishSubject<TopDestinationsList.ItemClickData>
) {
    widget.itemClickSubject = subject
}
