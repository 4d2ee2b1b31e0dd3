/*
 * A read-only delegate that resolves TabNavigation from the activity scope of the held
 * FragmentViewModel.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.core.helper.TabNavigation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class TabNavigationProperty<T, V>(
    private val viewModel: FragmentViewModel
) : ReadOnlyProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        viewModel.getActivityScope().get<TabNavigation>() as T
}
