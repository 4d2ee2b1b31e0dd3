/*
 * Wraps a Kotlin no-argument lambda as an RxJava Action, running it on each run() call.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.functions.Action

class FunctionAction(private val function: () -> Unit) : Action {
    override fun run() = function()
}
