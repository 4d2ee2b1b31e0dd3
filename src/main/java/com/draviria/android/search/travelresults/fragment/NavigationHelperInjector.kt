/*
 * Supplies a fragment's NavigationHelper by property delegation; each read looks it up again in
 * the fragment's activity scope, and the delegate itself stores nothing.
 */
package com.draviria.android.search.travelresults.fragment

import androidx.fragment.app.Fragment
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NavigationHelperInjector : ReadOnlyProperty<Fragment, NavigationHelper> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): NavigationHelper {
        return thisRef.getActivityScope().get(NavigationHelper::class)
    }
}
