/*
 * Lets subclasses implement only onItemSelected; nothing-selected events are ignored.
 */
package com.evtevia.skypicker.utils

import android.widget.AdapterView

abstract class SimpleOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(view: AdapterView<*>?) {
    }
}
