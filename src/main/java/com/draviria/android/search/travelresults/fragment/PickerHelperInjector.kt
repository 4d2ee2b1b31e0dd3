/*
 * Supplies a fragment's PickerHelper by property delegation; each read looks it up again in the
 * fragment's activity scope, and the delegate stores nothing.
 */
package com.draviria.android.search.travelresults.fragment

import androidx.fragment.app.Fragment
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.PickerHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PickerHelperInjector : ReadOnlyProperty<Fragment, PickerHelper> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): PickerHelper {
        return thisRef.getActivityScope().get(PickerHelper::class)
    }
}
