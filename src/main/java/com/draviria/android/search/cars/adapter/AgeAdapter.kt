/*
 * Supplies the rows of a spinner-style list of child ages, with one layout for the closed view and
 * a separately set layout for the open dropdown. Both getView and getDropDownView reuse the given
 * view or inflate the matching layout, then pass it to fillItemData, which sets the age text and
 * hides the first row only in the dropdown. setDropDownViewResource is expected to run before any
 * dropdown row is inflated, because dropdownResourceId starts at -1 and is what getDropDownView
 * inflates.
 */
package com.draviria.android.search.cars.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.viewmodel.AgeChildren
import com.skypicker.main.R
import com.evtevia.skypicker.extension.setVisible
import timber.log.Timber

class AgeAdapter(
    context: Context,
    private val resources: ResourcesHelper,
    private val layoutResourceId: Int,
    val agesChildren: List<AgeChildren>
) : ArrayAdapter<AgeChildren>(context, layoutResourceId, agesChildren) {

    /**
     * Stays -1 until setDropDownViewResource runs, and getDropDownView inflates whatever value it
     * holds.
     */
    private var dropdownResourceId: Int = -1

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun setDropDownViewResource(resource: Int) {
        Timber.d("setDropDownViewResource(): layoutResourceId: %s", resource)
        super.setDropDownViewResource(resource)
        // Records the id so getDropDownView can inflate it itself, because this adapter does its
        // own inflation instead of using the superclass's.
        dropdownResourceId = resource
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        Timber.d("getView(): position: %s, convertView: %s, parent: %s", position, convertView, parent)
        return fillItemData(position, convertView ?: layoutInflater.inflate(layoutResourceId, parent, false), false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        Timber.d("getDropDownView(): position: %s, convertView: %s, parent: %s", position, convertView, parent)
        return fillItemData(position, convertView ?: layoutInflater.inflate(dropdownResourceId, parent, false), true)
    }

    private fun fillItemData(position: Int, convertView: View, isDropdown: Boolean): View {
        Timber.d("fillItemData(): position: %s, convertView: %s, isDropdown: %s", position, convertView, isDropdown)
        val children = agesChildren[position]

        convertView.findViewById<TextView>(R.id.age_text_view).run {
            // Row 0 is hidden only in the dropdown and shown in the closed view. For example,
            // position 0 with isDropdown true gives false, while position 0 with isDropdown false
            // gives true.
            setVisible(position != 0 || !isDropdown)

            // The item's string resource is formatted with the age as a string argument, so age 5
            // is passed as "5".
            text = resources.getString(children.textResourceId, children.age.toString())
        }

        return convertView
    }
}
