/*
 * List helpers for case-insensitive search, overlap tests and lookup with a default.
 */
package com.draviria.mobile.util.extension

fun List<String>.containsIgnoreCase(element: String): Boolean {
    return any { it.equals(element, true) }
}

/**
 * Elements are compared by equality, and an empty list on either side gives false.
 */
fun <T> List<T>.containsAnyOf(other: List<T>): Boolean = intersect(other).isNotEmpty()

fun <T> List<T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T {
    return firstOrNull(predicate) ?: default
}
