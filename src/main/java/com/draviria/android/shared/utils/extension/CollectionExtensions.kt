package com.draviria.android.shared.utils.extension

/**
 * True when at least one of [elements] is in this collection.
 */
fun <T> Iterable<T>.containsAnyOf(elements: Iterable<T>): Boolean = any { it in elements }
