/*
 * Pages TerminalFragments for a booking, one per TerminalModel, passing the shared hotel data,
 * whether there is at most one terminal, and the page index. setData replaces the list and forces
 * every page to be rebuilt.
 */
package com.evtevia.skypicker.adapter.exploreairport

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evtevia.skypicker.fragment.exploreairport.TerminalFragment
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData

class TerminalsPagerAdapter(fragmentManager: FragmentManager,
                            private var bookingId: Int,
                            private var data: MutableList<TerminalModel>,
                            private var hotels: HotelsData)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * True only while reloadItems runs notifyDataSetChanged, which relies on ViewPager calling
     * getItemPosition during that call, so only that refresh recreates pages.
     */
    private var needsManualUpdate = false

    fun setData(newData: List<TerminalModel>) {
        data.clear()
        data.addAll(newData)
        reloadItems()
    }

    override fun getCount() = data.size

    override fun getItem(position: Int) = TerminalFragment.newInstance(bookingId, data[position], hotels, data.size <= 1, position)

    override fun getItemPosition(`object`: Any) =
            if (needsManualUpdate) {
                POSITION_NONE
            } else {
                super.getItemPosition(`object`)
            }

    override fun getPageTitle(position: Int): CharSequence {
        // Length is tested after trimming, but the title uses the untrimmed name.
        return if (data[position].terminal.trim().length < 3) "Terminal ${data[position].terminal}" else data[position].terminal
    }

    private fun reloadItems() {
        needsManualUpdate = true
        notifyDataSetChanged()
        needsManualUpdate = false
    }

}
