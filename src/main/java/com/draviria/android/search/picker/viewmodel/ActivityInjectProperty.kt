package com.draviria.android.search.picker.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Resolves the NavigationHelper from the activity scope of the given view model on every access
class ActivityInjectProperty(private val model: FragmentViewModel<*, *, *>) : ReadOnlyProperty<Any, NavigationHelper> {

    /**
     * Not cached: every read calls getActivityScope() again, so the helper follows the current
     * activity scope.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>) = model.getActivityScope().get<NavigationHelper>()

}
