/*
 * Pages section lists as fragments, one SectionFragment per SectionPage, each given that page's
 * items and the current selected item id.
 */
package com.evtevia.skypicker.adapter.exploreairport

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evtevia.skypicker.fragment.exploreairport.SectionFragment
import com.evtevia.skypicker.model.exploreairport.view.SectionPage

class SectionsPagerAdapter(fragmentManager: FragmentManager, private val sections: MutableList<SectionPage>, private var selectedItemId: Int)
    : FragmentStatePagerAdapter(fragmentManager) {

    fun setSections(sections: List<SectionPage>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * Doesn't notify, and getItem reads the id only when a fragment is created, so existing pages
     * keep the old id.
     */
    fun setSelectedItemId(selectedItemId: Int) {
        this.selectedItemId = selectedItemId
    }

    override fun getCount() = sections.size

    override fun getItem(position: Int) = SectionFragment.newInstance(sections[position].items, selectedItemId)

    /**
     * Upper-cases only the first character, so "shops" becomes "Shops".
     */
    override fun getPageTitle(position: Int) = sections[position].title.capitalize()

}
