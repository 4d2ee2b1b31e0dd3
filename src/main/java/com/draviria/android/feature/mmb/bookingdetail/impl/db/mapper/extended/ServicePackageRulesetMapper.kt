/*
 * Converts a booking's stored service package ruleset into a package level plus an optional
 * handling fee. The fee's currency code is resolved through ICurrencyHelper. A null ruleset gives
 * level None and no fee.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Fee
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.ServicePackage
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.ServicePackageRuleset
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IServicePackageRuleset

class ServicePackageRulesetMapper(
    private val currencyHelper: ICurrencyHelper
) {

    fun from(servicePackageRuleset: IServicePackageRuleset?): ServicePackageRuleset {
        // The level is matched against each realmValue with case ignored. A null, missing or
        // unmatched level falls back to None.
        return ServicePackageRuleset(
            level = IBooking.ServicePackage.entries
                .firstOrNull { it.realmValue.equals(servicePackageRuleset?.level, ignoreCase = true) }
                ?.let { level -> mapServicePackage(level) }
                ?: ServicePackage.None,
            handlingFee = servicePackageRuleset?.let { mapHandlingFee(it) }
        )
    }

    /**
     * Both parts are required. The early returns inside the argument list leave the whole function
     * with null before any Fee is built. So "12.50" with a currency the helper resolves gives a
     * fee of 12.5, while "abc", or a currency it cannot resolve, gives no fee.
     */
    private fun mapHandlingFee(servicePackageRuleset: IServicePackageRuleset): Fee? {
        return Fee(
            value = servicePackageRuleset.handlingFee?.toDoubleOrNull() ?: return null,
            currency = servicePackageRuleset.currency?.let { currencyHelper.findCurrencyByCode(it) } ?: return null,
        )
    }

    private fun mapServicePackage(servicePackage: IBooking.ServicePackage): ServicePackage {
        return when (servicePackage) {
            IBooking.ServicePackage.BASIC -> ServicePackage.Basic
            IBooking.ServicePackage.PLUS -> ServicePackage.Plus
            IBooking.ServicePackage.PREMIUM -> ServicePackage.Premium
            else -> ServicePackage.None
        }
    }
}
