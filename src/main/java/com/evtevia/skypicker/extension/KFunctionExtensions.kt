/*
 * Ignores its argument and returns true, for use as a function reference.
 */
package com.evtevia.skypicker.extension

@Suppress("UNUSED_PARAMETER")
fun <T> returnTrue(value: T): Boolean {
    return true
}
