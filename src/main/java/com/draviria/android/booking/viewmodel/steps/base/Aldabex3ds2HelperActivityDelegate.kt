package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.booking.helper.Aldabex3ds2Helper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegated property which returns Aldabex3ds2Helper from the activity scope of [ActivityViewModel]
 */
class Aldabex3ds2HelperActivityDelegate(private val activityViewModel: ActivityViewModel<*, *, *>) : ReadOnlyProperty<Any, Aldabex3ds2Helper> {
    /**
     * No caching here: every property read calls getActivityScope() again and asks that scope for
     * Aldabex3ds2Helper by its class.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Aldabex3ds2Helper {
        return activityViewModel.getActivityScope().get<Aldabex3ds2Helper>()
    }
}
