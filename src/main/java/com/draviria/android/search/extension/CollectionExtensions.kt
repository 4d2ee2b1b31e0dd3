/*
 * Collection helpers: a non-empty check that accepts null, and a mapping that keeps only pairs
 * whose two halves are both non-null.
 */
package com.draviria.android.search.extension

internal fun <T> Collection<T>?.isNotEmptyOrNull(): Boolean = this != null && isNotEmpty()

/**
 * Example: results (1, "a"), (null, "b") and (2, null) yield only [(1, "a")].
 */
internal inline fun <Input, First, Second> Collection<Input>.mapNotNullPair(transform: (Input) -> Pair<First?, Second?>) = mapNotNull { item ->
    transform(item).let { (first, second) -> if (first != null && second != null) first to second else null }
}
