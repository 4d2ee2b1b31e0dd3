/*
 * A read-only delegate that fetches Dialogs from the activity scope of the given FragmentViewModel
 * on every read.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.core.helper.Dialogs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
internal class DialogsProperty<T, V>(
    private val viewModel: FragmentViewModel
) : ReadOnlyProperty<Any, T> {
    /**
     * The result depends only on the held view model, not on thisRef or property. Because T is
     * erased, a mismatched T fails where the caller uses the value, not here.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        viewModel.getActivityScope().get<Dialogs>() as T
}
