/*
 * Supplies a NavigationHelper to a delegated property; each read calls get() on the activity scope
 * found through the view, and the delegate keeps no copy.
 */
package com.draviria.android.servicepackage.widget

import android.view.View
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityNavigationHelperDelegate(private val view: View) : ReadOnlyProperty<Any, NavigationHelper> {

    override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper = view.getActivityScope().get()
}
