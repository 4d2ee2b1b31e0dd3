/*
 * Supplies the demo pages to the ViewPager. Titles come from pageTitles and fragments from
 * getItem. Only the first page has real content, ColorsFragment; the others are plain Fragment
 * instances.
 */
package com.draviria.android.orbit.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.draviria.android.orbit.R
import com.draviria.android.orbit.fragment.ColorsFragment

internal class PagesAdapter(
    private val context: Context,
    @Suppress("DEPRECATION") fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {

        private val pageTitles = listOf(
            R.string.orbit_demo_colors,
            R.string.orbit_demo_typography,
            R.string.orbit_demo_icons,
            R.string.orbit_demo_badges,
            R.string.orbit_demo_buttons
        )
    }

    override fun getPageTitle(position: Int): String? =
        context.getString(pageTitles[position])

    /**
     * Positions must match the order of pageTitles; any position other than 0 to 4 throws.
     */
    override fun getItem(position: Int) = when (position) {
        0 -> ColorsFragment()
        1 -> Fragment() // todo: typography fragment
        2 -> Fragment() // todo: icons fragment
        3 -> Fragment() // todo: badges fragment
        4 -> Fragment() // todo: buttons fragment
        else -> error("Unknown position of fragment")
    }

    /**
     * The count comes from the titles list, so adding a title without a matching getItem branch
     * would make that page throw.
     */
    override fun getCount(): Int =
        pageTitles.size
}
