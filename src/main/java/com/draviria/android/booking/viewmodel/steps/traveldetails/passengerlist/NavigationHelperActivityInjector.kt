/*
 * Serves as a property delegate that, on each read, resolves the NavigationHelper entry from the
 * scope given by the nested view model's getActivityScope.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NavigationHelperActivityInjector<T, V>(
    private val model: AbstractNestedViewModel<*, *, *, *>
) : ReadOnlyProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Nothing is cached, and the lookup is keyed by NavigationHelper::class with no qualifier
        // or parameters, so T must fit that definition's instance.
        return model.getActivityScope().get<T>(NavigationHelper::class, null, null)
    }
}
