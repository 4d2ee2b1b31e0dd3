/*
 * A property delegate that has no backing field and looks up TabNavigation through the view
 * model's activity scope on each read, asking for it by class with both remaining arguments null.
 */
package com.draviria.android.tabnavigation.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.core.helper.TabNavigation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Resolves TabNavigation from the activity's Koin scope on every access.
internal class TabNavigationInjector(
        private val model: ViewModel<*>
) : ReadOnlyProperty<Any, TabNavigation> {

    override fun getValue(thisRef: Any, property: KProperty<*>): TabNavigation {
        return model.getActivityScope().get(TabNavigation::class, null, null)
    }
}
