/*
 * Supplies NavigationHelper from the activity scope of the given ActivityViewModel on each read of
 * the delegated property, so the owning class holds no reference of its own.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegated property which returns NavigationHelper from the activity scope of [ActivityViewModel]
 */
class NavigationHelperActivityDelegate(private val activityViewModel: ActivityViewModel<*, *, *>) : ReadOnlyProperty<Any, NavigationHelper> {
    /**
     * Neither thisRef nor property affects the result; the value depends only on the view model
     * passed to the constructor.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
        // The helper is looked up again on every access rather than once, so it follows whatever
        // the activity scope currently holds.
        return activityViewModel.getActivityScope().get<NavigationHelper>()
    }
}
