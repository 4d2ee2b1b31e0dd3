/*
 * Sends without suspending; a failed send or a thrown exception yields false.
 */
package com.draviria.android.architecture.extension

import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.offerCatching(element: E): Boolean {
    return runCatching {
        trySend(element).isSuccess
    }.getOrDefault(false)
}
