/*
 * Binding helper that sets the placeholder before the URL, so the triggered load uses it.
 */
@file:JvmName("AsyncImageViewKt")

package com.draviria.android.shared.ui.view.widget

fun bindAsyncImageViewImageUrl(
    asyncImageView: AsyncImageView,
    imageUrl: String?,
    placeholderResource: Int
) {
    asyncImageView.apply {
        this.placeholderResource = placeholderResource
        this.imageUrl = imageUrl
    }
}
