/*
 * Binding adapters for ImageView: a null android:src resource clears the image instead of loading
 * one, and android:tint applies its colour as a colour filter.
 */
@file:JvmName("ImageViewBindingKt")

package com.draviria.android.shared.ui.view.databinding

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun bindImageViewSrc(imageView: ImageView, @DrawableRes src: Int?) {
    src?.let { imageView.setImageResource(it) } ?: imageView.setImageDrawable(null)
}

@BindingAdapter("android:tint")
fun bindImageViewColorFilter(imageView: ImageView, @ColorInt tint: Int) = imageView.setColorFilter(tint)
