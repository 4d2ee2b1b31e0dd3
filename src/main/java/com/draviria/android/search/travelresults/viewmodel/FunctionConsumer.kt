/*
 * Wraps a Kotlin one-argument lambda as an RxJava Consumer, passing each accepted value to it.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
