/*
 * Error-reporting contract with two overloads: one for plain messages, one for throwables.
 */
package com.draviria.android.shared.base.helper

interface IErrorReporting {
    fun log(message: String)
    fun log(throwable: Throwable)
}
