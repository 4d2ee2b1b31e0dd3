/*
 * Property delegate that looks up NavigationHelper in the fragment's activity scope each time the
 * property is read. It keeps no cached instance, and the arguments passed to getValue are ignored.
 */
package com.draviria.android.managemybooking.fragment

import androidx.fragment.app.Fragment
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Resolves [NavigationHelper] from the activity scope of the given fragment. */
class NavigationHelperActivityInject(private val fragment: Fragment) :
    ReadOnlyProperty<Any, NavigationHelper> {

    override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
        return fragment.getActivityScope().get()
    }
}
