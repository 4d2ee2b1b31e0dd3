/*
 * Helpers for null-tolerant and case-insensitive work on arrays.
 */
package com.draviria.mobile.util.extension

fun <T> Array<out T>?.safeContentEquals(that: Array<out T>?): Boolean {
    // Two nulls or the same instance count as equal, but a single null never does.
    return this === that || (this != null && that != null && this.contentEquals(that))
}

fun Array<String>.containsIgnoreCase(element: String): Boolean {
    return any { it.equals(element, true) }
}

fun <T> Array<out T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T {
    return firstOrNull(predicate) ?: default
}
