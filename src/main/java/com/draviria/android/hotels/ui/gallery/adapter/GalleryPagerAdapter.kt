/*
 * Supplies a ViewPager2 with one GalleryImageFragment per gallery image, and the page count equals
 * the image list size.
 */
package com.draviria.android.hotels.ui.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.draviria.android.hotels.ui.gallery.ui.fragment.GalleryImageFragment
import com.draviria.android.hotels.ui.gallery.ui.model.GalleryImage

class GalleryPagerAdapter(
    fragment: Fragment,
    private val images: List<GalleryImage>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = images.size

    override fun createFragment(position: Int): Fragment {
        // If the position falls outside the list, this uses a default-constructed GalleryImage
        // instead of throwing.
        val image = images.getOrNull(position) ?: GalleryImage()
        return GalleryImageFragment.newInstance(image)
    }

}
