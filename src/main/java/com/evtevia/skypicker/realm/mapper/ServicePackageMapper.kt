/*
 * Converts a booking detail's service package ruleset level into the string value stored for
 * IBooking.ServicePackage.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

class ServicePackageMapper {
    fun toRealmValue(value: MamboBookingDetailResponse.ServicePackageRuleset?): String? {
        // A null ruleset or a null level takes the same branch as NONE. Because the when is used
        // as an expression, adding a level without a matching branch fails to compile.
        return when (value?.level) {
            MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel.BASIC -> IBooking.ServicePackage.BASIC.realmValue
            MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel.PLUS -> IBooking.ServicePackage.PLUS.realmValue
            MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel.PREMIUM -> IBooking.ServicePackage.PREMIUM.realmValue
            MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel.NONE,
            null -> IBooking.ServicePackage.NONE.realmValue
        }
    }
}
