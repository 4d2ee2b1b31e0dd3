/*
 * A preference row that shows a text value in its widget slot. setValueLabel stores the text and
 * calls notifyChanged, which makes the preference framework rebind the row. onBindViewHolder then
 * copies the stored text into the widget's TextView.
 */
package com.draviria.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.skypicker.main.R

class ValuePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    private var valueLabel = ""

    init {
        widgetLayoutResource = R.layout.preference_widget_value

        this.valueLabel = ""
    }


    fun setValueLabel(value: String) {
        valueLabel = value
        // Without notifyChanged the new text would not appear until something else triggered a
        // rebind.
        notifyChanged()
    }

    /**
     * Shows the value label in the widget view.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // If the widget layout has no view with this id, the lookup yields null and nothing is
        // set; the cast assumes the view is a TextView.
        holder?.findViewById(R.id.preference_widget_value)?.let {
            (it as TextView).text = valueLabel
        }

    }
}
