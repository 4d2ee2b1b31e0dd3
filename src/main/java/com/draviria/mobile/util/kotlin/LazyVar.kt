package com.draviria.mobile.util.kotlin

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Like lazy, but the property can be reassigned: the initializer runs on the first read only if
 * nothing was assigned before.
 */
fun <T> lazyVar(initializer: () -> T): ReadWriteProperty<Any?, T> = LazyVar(initializer)

private class LazyVar<T>(private var initializer: (() -> T)?) : ReadWriteProperty<Any?, T> {

    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        initializer?.let {
            value = it()
            initializer = null
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initializer = null
    }
}
