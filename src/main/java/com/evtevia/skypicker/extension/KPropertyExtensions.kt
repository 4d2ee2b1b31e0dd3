/*
 * Reads the property once; only an uninitialized-access exception means false, and other
 * exceptions propagate.
 */
package com.evtevia.skypicker.extension

import kotlin.UninitializedPropertyAccessException
import kotlin.reflect.KProperty0

fun KProperty0<*>.isInitialized(): Boolean {
    return try {
        get()
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}
