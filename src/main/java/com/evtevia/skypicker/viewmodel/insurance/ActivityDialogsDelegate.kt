/*
 * Property delegate that, on every read, resolves the Dialogs helper from the scope returned by
 * getActivityScope() on the given view model; nothing is cached, so each access repeats the
 * lookup.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.core.helper.Dialogs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityDialogsDelegate<T, V>(
    private val model: ActivityViewModel<*, *, *>
) : ReadOnlyProperty<Any, T> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {

        return model.getActivityScope().get(Dialogs::class, null, null)
    }
}
