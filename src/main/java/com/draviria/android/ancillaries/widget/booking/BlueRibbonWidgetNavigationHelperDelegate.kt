/*
 * Provides a property delegate that resolves NavigationHelper from the view's activity scope.
 */
package com.draviria.android.ancillaries.widget.booking

import android.view.View
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BlueRibbonWidgetNavigationHelperDelegate(private val view: View) : ReadOnlyProperty<Any, NavigationHelper> {
    /**
     * The lookup runs again on every read, so no NavigationHelper instance is held.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper = view.getActivityScope().get<NavigationHelper>()
}
