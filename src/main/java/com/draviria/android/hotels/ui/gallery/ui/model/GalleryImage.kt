/*
 * Describes one gallery picture: a caption plus optional image URLs at three resolutions,
 * serializable.
 */
package com.draviria.android.hotels.ui.gallery.ui.model

import java.io.Serializable

data class GalleryImage(
    val title: String = "",
    val highResUrl: String? = null,
    val lowResUrl: String? = null,
    val thumbUrl: String? = null
) : Serializable
