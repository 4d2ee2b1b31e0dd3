package com.draviria.android.exploredestination.ui.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.exploredestination.ui.gallery.adapter.ScreenSlidePagerAdapter
import com.draviria.android.exploredestination.ui.gallery.loader.MediaLoader

/**
 * The explore gallery's pager of full images over a strip of thumbnails (as its caller, the gallery
 * activity, uses it: it sets the thumbnail size, then clears and adds media loaders). Tapping a thumbnail shows its image.
 */
class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var thumbnailSize: Int = 0

    private val mediaLoaders = mutableListOf<MediaLoader>()
    private val pager = ViewPager2(context)
    private val thumbnails = LinearLayout(context)
    private val adapter by lazy { ScreenSlidePagerAdapter(mediaLoaders, getActivity() as AppCompatActivity) }

    init {
        orientation = VERTICAL
        // Fragment pages restore their state by the pager's id.
        pager.id = generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(HorizontalScrollView(context).apply { addView(thumbnails) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun resetMediaLoaders() {
        mediaLoaders.clear()
        thumbnails.removeAllViews()
        pager.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun addMediaLoader(loader: MediaLoader) {
        val index = mediaLoaders.size
        mediaLoaders.add(loader)
        if (pager.adapter == null) {
            pager.adapter = adapter
        }
        adapter.notifyItemInserted(index)
        val thumbnail = ImageView(context)
        thumbnails.addView(thumbnail, LayoutParams(thumbnailSize, thumbnailSize))
        thumbnail.setOnClickListener { pager.currentItem = index }
        loader.loadThumbnail(thumbnail) {}
    }
}
