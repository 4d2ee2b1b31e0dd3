/*
 * A property delegate that returns the NavigationHelper found in the activity scope of the held
 * FragmentViewModel.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class NavigationHelperProperty<T, V>(
    private val viewModel: FragmentViewModel
) : ReadOnlyProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        viewModel.getActivityScope().get<NavigationHelper>() as T
}
