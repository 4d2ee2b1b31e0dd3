/*
 * Supplies an EventHelper to a delegated property; each read calls get() on the activity scope
 * found through the view, and the delegate keeps no copy.
 */
package com.draviria.android.servicepackage.widget

import android.view.View
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.EventHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityEventHelperDelegate(private val view: View) : ReadOnlyProperty<Any, EventHelper> {

    override fun getValue(thisRef: Any, property: KProperty<*>): EventHelper = view.getActivityScope().get()
}
