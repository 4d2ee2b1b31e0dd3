/*
 * Property delegate that fetches Dialogs from the fragment's activity scope on every read, with no
 * caching. The owning object and the property metadata passed to getValue are ignored.
 */
package com.draviria.android.managemybooking.fragment

import androidx.fragment.app.Fragment
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.Dialogs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Resolves [Dialogs] from the activity scope of the given fragment. */
class DialogsActivityInject(private val fragment: Fragment) : ReadOnlyProperty<Any, Dialogs> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs {
        return fragment.getActivityScope().get()
    }
}
