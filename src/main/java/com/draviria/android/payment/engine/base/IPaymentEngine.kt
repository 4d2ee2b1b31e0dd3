/*
 * Gives payment engines a new-payment hook that clears their disposables by default.
 */
package com.draviria.android.payment.engine.base

import com.draviria.android.architecture.engine.IEngine

interface IPaymentEngine : IEngine {

    fun onNewPayment() {
        clearDisposables()
    }
}
