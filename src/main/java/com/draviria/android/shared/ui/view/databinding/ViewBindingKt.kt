/*
 * Binding adapters for generic views: a nullable drawable background (null removes it), the
 * selected state, and a Boolean android:visibility where false makes the view GONE through
 * isVisible.
 */
@file:JvmName("ViewBindingKt")

package com.draviria.android.shared.ui.view.databinding

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

@BindingAdapter("android:background")
fun bindViewBackground(view: View, @DrawableRes background: Int?) {
    background?.let { view.setBackgroundResource(it) } ?: view.setBackground(null)
}

@BindingAdapter("isSelected")
fun bindViewIsSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("android:visibility")
fun bindViewVisibility(view: View, visibility: Boolean) {
    view.isVisible = visibility
}
