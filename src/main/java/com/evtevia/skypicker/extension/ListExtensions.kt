/*
 * dropFirstAndLast needs at least three items; the other function returns the first index matching
 * any of the values, or else the default.
 */
package com.evtevia.skypicker.extension

fun <E> List<E>.dropFirstAndLast(): List<E> {
    return if (size < 3) error("List has less than 3 items.") else subList(1, lastIndex)
}

fun <T> List<T?>.indexOfFirstOrDefault(defaultIndex: Int, vararg values: T): Int {
    return indexOfFirst { value -> values.any { it == value } }.takeIf { it != -1 } ?: defaultIndex
}
