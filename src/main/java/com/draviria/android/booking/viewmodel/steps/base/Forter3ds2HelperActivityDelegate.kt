/*
 * Looks up Forter3ds2Helper in the view model's activity scope on every read of the property.
 * Nothing is cached, so each read returns whatever that scope holds at that moment.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.booking.helper.Forter3ds2Helper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegated property which returns Forter3ds2Helper from the activity scope of [ActivityViewModel]
 */
class Forter3ds2HelperActivityDelegate(private val activityViewModel: ActivityViewModel<*, *, *>) : ReadOnlyProperty<Any, Forter3ds2Helper> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Forter3ds2Helper {
        return activityViewModel.getActivityScope().get<Forter3ds2Helper>()
    }
}
