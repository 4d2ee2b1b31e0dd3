/*
 * On subscription, logs at debug level the value of threadId(), showing which thread subscribed to
 * the insurance-refund wait.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.util.threadId

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

internal object WaitForInsuranceRefundSubscribeConsumer : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("onWaitForInsuranceRefundSubscribe(): threadId: %d", threadId())
    }
}
