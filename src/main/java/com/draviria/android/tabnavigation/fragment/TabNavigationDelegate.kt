package com.draviria.android.tabnavigation.fragment

import androidx.fragment.app.Fragment

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.TabNavigation

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Resolves TabNavigation from the Koin scope of the fragment's host activity.
class TabNavigationDelegate(private val fragment: Fragment) : ReadOnlyProperty<Any, TabNavigation> {

    /**
     * Nothing is cached: every read of tabNavigation looks it up again through the fragment's
     * activity scope.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): TabNavigation =
        fragment.getActivityScope().get()
}
