/*
 * Exposes setSelection as setSelectedPosition, passing the position unchanged.
 */
package com.draviria.android.savedtravelers.extension

import com.evtevia.skypicker.widget.MonitoredSpinner

fun MonitoredSpinner.setSelectedPosition(position: Int) {
    setSelection(position)
}
