/*
 * Acts as a property delegate that, on each read, fetches the Dialogs entry from the scope
 * returned by the nested view model's getActivityScope.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel
import com.draviria.android.core.helper.Dialogs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogsActivityInjector<T, V>(
    private val model: AbstractNestedViewModel<*, *, *, *>
) : ReadOnlyProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The lookup is always keyed by Dialogs::class with no qualifier or parameters, so the
        // delegated property's type T has to match that definition's instance.
        return model.getActivityScope().get<T>(Dialogs::class, null, null)
    }
}
