/*
 * Shows one TerminalMapFragment per terminal location in a pager; addData replaces the whole list
 * rather than appending, then redraws.
 */
package com.evtevia.skypicker.adapter.exploreairport

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.evtevia.skypicker.fragment.exploreairport.TerminalMapFragment
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation

class TerminalMapsPagerAdapter(private val data: ArrayList<TerminalLocation>, fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager) {

    fun addData(newData: List<TerminalLocation>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getCount() = data.size

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
     * fragments, so pages never show stale locations.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int) = TerminalMapFragment.newInstance(data[position])

    override fun getPageTitle(position: Int): CharSequence {
        // Short codes get a prefix: "A" becomes "Terminal A", while "North" stays as is.
        return if (data[position].terminal.length < 3) "Terminal ${data[position].terminal}" else data[position].terminal
    }

}
