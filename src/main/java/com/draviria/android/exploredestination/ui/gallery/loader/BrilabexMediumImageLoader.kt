/*
 * Loads one gallery medium into image views: first a thumbnail, then the full image. The first
 * drawable passed to the thumbnail callback is kept as a placeholder, blurred unless the device is
 * low on RAM. loadMedia then shows that stored placeholder while the full URL loads. If loadMedia
 * runs before any thumbnail report, it passes a null placeholder.
 */
package com.draviria.android.exploredestination.ui.gallery.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.exploredestination.domain.helper.BrilabexHelper
import com.draviria.android.utils.blurBitmap
import com.brilabex.travel.sdk.places.model.media.Medium
import com.skypicker.main.R

class BrilabexMediumImageLoader(
    private val context: Context,
    private val imageHelper: ImageHelper,
    private val resources: ResourcesHelper,
    private val isLowRamDevice: Boolean,
    val mediumInfo: Medium
) : MediaLoader {

    private val url: String = BrilabexHelper.createGalleryImageUrl(mediumInfo)
    private val thumbnailUrl: String = BrilabexHelper.createThumbnailUrl(mediumInfo)
    private var imagePlaceHolder: Drawable? = null

    override fun loadThumbnail(thumbnailView: ImageView, callback: () -> Unit) {

        imageHelper.loadImageInto(thumbnailView, thumbnailUrl, R.drawable.explore_destination_placeholder_small) { placeholder ->
            if (imagePlaceHolder == null) {
                // Only the first reported drawable is stored; later reports still fire the
                // callback.
                setImagePlaceholder(placeholder)
            }
            callback()
        }
    }

    override fun loadMedia(imageView: ImageView) {
        imageHelper.loadImageInto(imageView, url, imagePlaceHolder)
    }

    fun setImagePlaceholder(placeholder: Drawable) {
        var drawable = placeholder
        // just don't blur placeholder in low ram devices
        if (!isLowRamDevice) {
            try {
                val bitmap = (placeholder as BitmapDrawable).bitmap
                // The blur gets a mutable ARGB_8888 copy rather than the loaded bitmap itself.
                val immutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val blurredBitmap = blurBitmap(context, immutableBitmap, 2f)
                drawable = resources.getBitmapDrawable(blurredBitmap)
            } catch (e: OutOfMemoryError) {
                // in case blur crash, must work with the original one
            }
        }

        // If blurring was skipped or ran out of memory, the unblurred drawable is stored.
        imagePlaceHolder = drawable
    }
}
