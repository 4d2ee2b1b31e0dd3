/*
 * Small debugging helpers; size returns the text "null" for a null collection.
 */
package com.draviria.android.util

fun threadId(): Long {
    return Thread.currentThread().id
}

fun <T> size(collection: Collection<T>?): String {
    return collection?.size.toString()
}
