/*
 * Supplies a ViewPager2 with one GalleryImageFragment per MediaLoader, in list order. Every
 * fragment it creates gets this adapter's single isInfoVisible flow, so opening or closing the
 * information overlay on one page carries over to the other pages.
 */
package com.draviria.android.exploredestination.ui.gallery.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.draviria.android.exploredestination.ui.gallery.fragment.GalleryImageFragment
import com.draviria.android.exploredestination.ui.gallery.loader.MediaLoader

import kotlinx.coroutines.flow.MutableStateFlow

internal class ScreenSlidePagerAdapter(
    private var mediaLoaders: List<MediaLoader>,
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    private val isInfoVisible = MutableStateFlow(false)

    /**
     * The position indexes mediaLoaders directly, which relies on ViewPager2 only asking for
     * positions below getItemCount.
     */
    override fun createFragment(position: Int): Fragment = loadFragment(mediaLoaders[position])

    override fun getItemCount(): Int = mediaLoaders.size

    private fun loadFragment(mediaLoader: MediaLoader): Fragment =
        GalleryImageFragment(isInfoVisible).apply { this.mediaLoader = mediaLoader }
}
