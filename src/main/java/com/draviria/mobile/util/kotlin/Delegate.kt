package com.draviria.mobile.util.kotlin

import kotlin.reflect.KProperty

/**
 * Property delegate reading and writing its value through the object that owns the property.
 */
interface Delegate<in R, T> {

    operator fun getValue(reference: R, property: KProperty<*>): T

    operator fun setValue(reference: R, property: KProperty<*>, value: T)
}
