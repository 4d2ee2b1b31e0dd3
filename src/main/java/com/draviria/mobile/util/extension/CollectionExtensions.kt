/*
 * Collection helpers for copying, flag checks and case-insensitive matching.
 */
package com.draviria.mobile.util.extension

fun <E> Collection<E>.toArrayList(): ArrayList<E> = ArrayList(this)

/**
 * An empty collection yields true.
 */
fun Collection<Boolean>.allTrue(): Boolean = !contains(false)

fun Collection<String>.containsIgnoreCase(element: String): Boolean {
    return any { it.equals(element, true) }
}
