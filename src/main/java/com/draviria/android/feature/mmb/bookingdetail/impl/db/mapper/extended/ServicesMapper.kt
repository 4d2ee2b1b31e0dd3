/*
 * Assembles the Services section of a booking from three injected mappers (fare type, service
 * package and additional bookings) and a local paid-guarantee mapping. Each sub-mapper reads the
 * same booking on its own, and no state is kept between calls.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.PaidGuarantee
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Services
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class ServicesMapper(
    private val fareTypeMapper: FareTypeMapper,
    private val servicePackageRulesetMapper: ServicePackageRulesetMapper,
    private val additionalBookingMapper: AdditionalBookingMapper
) {

    fun from(source: IBooking): Services {
        // servicePackageRuleset is passed straight through. When it is null, the ruleset mapper
        // returns level None with no handling fee.
        return Services(
            fareType = fareTypeMapper.from(source),
            servicePackage = servicePackageRulesetMapper.from(source.servicePackageRuleset),
            additionalBookings = additionalBookingMapper.from(source),
            paidGuarantee = mapPaidGuarantee(source),
        )
    }

    /**
     * Both fields always get a value. The stored strings are lowercased and compared with each
     * realmValue. A null or unmatched string falls back to NotPaid for the type and Legacy for the
     * banner, the same results as the explicit NOT_PAID and LEGACY branches.
     */
    private fun mapPaidGuarantee(booking: IBooking): PaidGuarantee {
        return PaidGuarantee(
            type = when (booking.paidGuarantee?.lowercase()) {
                IBooking.GuaranteeType.LEGACY.realmValue -> PaidGuarantee.Type.Legacy
                IBooking.GuaranteeType.PAID.realmValue -> PaidGuarantee.Type.Paid
                IBooking.GuaranteeType.NOT_PAID.realmValue -> PaidGuarantee.Type.NotPaid
                else -> PaidGuarantee.Type.NotPaid
            },
            banner = when (booking.guaranteeBanner?.lowercase()) {
                IBooking.GuaranteeBanner.PAID_META_PARTNER_VI.realmValue -> PaidGuarantee.Banner.PaidMetaPartnerVi
                IBooking.GuaranteeBanner.NOT_PAID_META_PARTNER_VI.realmValue -> PaidGuarantee.Banner.NotPaidMetaPartnerVi
                IBooking.GuaranteeBanner.PAID_VI.realmValue -> PaidGuarantee.Banner.PaidVi
                IBooking.GuaranteeBanner.PAID_NON_VI.realmValue -> PaidGuarantee.Banner.PaidNonVi
                IBooking.GuaranteeBanner.NOT_PAID_VI.realmValue -> PaidGuarantee.Banner.NotPaidVi
                IBooking.GuaranteeBanner.NOT_PAID_NON_VI.realmValue -> PaidGuarantee.Banner.NotPaidNonVi
                IBooking.GuaranteeBanner.LEGACY.realmValue -> PaidGuarantee.Banner.Legacy
                else -> PaidGuarantee.Banner.Legacy
            }
        )
    }
}
