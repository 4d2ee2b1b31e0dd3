/*
 * Replaces each tab's default label with a TextView inflated from search_tab_item that carries the
 * tab's text, then hands the tab on to TabLayout.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.skypicker.main.R

class CustomViewTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // A tab with null text becomes the literal string "null", since toString is called on the
        // nullable value.
        val text = tab.text.toString()
        tab.customView = createTabItemTextView(text)
        super.addTab(tab, position, setSelected)
    }

    private fun createTabItemTextView(tabTitle: String): TextView {
        // The layout's root must be a TextView, or the cast throws.
        val textView: TextView =
            LayoutInflater.from(context).inflate(R.layout.search_tab_item, null) as TextView
        textView.text = tabTitle
        return textView
    }
}
