/*
 * Logs the throwable at error level, with its stack trace, under a fixed message for a service
 * package ruleset download.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ServicePackageRulesetErrorLogger1 :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(
            e,
            "onDownloadServicePackageRulesetError()"
        )
    }
}
