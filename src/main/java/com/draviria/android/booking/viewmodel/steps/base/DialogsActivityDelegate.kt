/*
 * Reads Dialogs from the activity scope of the given ActivityViewModel whenever the delegated
 * property is read, so the owning class stores no Dialogs field itself.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.core.helper.Dialogs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegated property which returns Dialogs from the activity scope of [ActivityViewModel]
 */
class DialogsActivityDelegate(private val activityViewModel: ActivityViewModel<*, *, *>) : ReadOnlyProperty<Any, Dialogs> {
    /**
     * thisRef and property are ignored, so one delegate instance gives the same lookup to
     * whichever property it backs.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs {
        // Nothing is cached, so every read performs a fresh lookup.
        return activityViewModel.getActivityScope().get<Dialogs>()
    }
}
