/*
 * Derives a fragment request key from the class's simple name, or an empty string when the class
 * has none.
 */
package com.draviria.android.shared.ui.view.extension

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

val KClass<out Fragment>.requestKey: String
    get() = simpleName.orEmpty()
