/*
 * Writes a fixed debug message when a service package ruleset arrives; the ruleset is never read,
 * so a null one is accepted.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.ServicePackageRuleset
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ServicePackageRulesetSuccessLogger1 :
    Consumer<ServicePackageRuleset> {
    override fun accept(ruleset: ServicePackageRuleset?) {
        Timber.d("onDownloadServicePackageRulesetSuccess()")
    }
}
