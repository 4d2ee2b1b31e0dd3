package com.draviria.android.exploredestination.ui.gallery.loader

import android.widget.ImageView

interface MediaLoader {

    /**
     * In BrilabexMediumImageLoader, callback fires each time the thumbnail request reports back.
     */
    fun loadThumbnail(thumbnailView: ImageView, callback: () -> Unit)

    fun loadMedia(imageView: ImageView)
}
