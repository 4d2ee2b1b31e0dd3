/*
 * Supplies a BookingEventTracker to a delegated property; each read calls get() on the activity
 * scope found through the view, and the delegate keeps no copy.
 */
package com.draviria.android.servicepackage.widget

import android.view.View
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.booking.tracking.BookingEventTracker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBookingEventTrackerDelegate(private val view: View) : ReadOnlyProperty<Any, BookingEventTracker> {

    override fun getValue(thisRef: Any, property: KProperty<*>): BookingEventTracker = view.getActivityScope().get()
}
