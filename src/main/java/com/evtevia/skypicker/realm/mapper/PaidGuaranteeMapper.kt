/*
 * Turns paid-guarantee type and banner values from a booking-detail response into realmValue
 * strings of IBooking.GuaranteeType and IBooking.GuaranteeBanner. The two from overloads are
 * chosen by argument type. Each maps listed values one to one and falls back to a default for
 * anything else, NOT_PAID for types and LEGACY for banners, logging the unexpected value to Timber
 * and to the injected IErrorReporting.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.PaidGuaranteeResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.shared.base.helper.IErrorReporting

import timber.log.Timber

class PaidGuaranteeMapper(private val errorReporting: IErrorReporting) {

    /**
     * A null type is treated as not paid without any logging, unlike the else branch.
     */
    fun from(guaranteeType: PaidGuaranteeResponse.Type?): String? =
        when (guaranteeType) {
            null -> IBooking.GuaranteeType.NOT_PAID.realmValue
            PaidGuaranteeResponse.Type.LEGACY_VALUE -> IBooking.GuaranteeType.LEGACY.realmValue
            PaidGuaranteeResponse.Type.PAID_VALUE -> IBooking.GuaranteeType.PAID.realmValue
            PaidGuaranteeResponse.Type.NOT_PAID_VALUE -> IBooking.GuaranteeType.NOT_PAID.realmValue
            else -> {
                // Values not listed above are reported twice, once through Timber and once through
                // errorReporting, then stored as not paid.
                Timber.e("createBookingWithDetail(): invalid paid guarantee type: $guaranteeType. Setting to not paid.")
                errorReporting.log("Invalid paid guarantee: $guaranteeType. Setting to not paid.")
                IBooking.GuaranteeType.NOT_PAID.realmValue
            }
        }

    fun from(guaranteeBanner: PaidGuaranteeResponse.Banner?): String? =
        when (guaranteeBanner) {
            // A missing banner gets the same LEGACY value as an explicit LEGACY banner, with
            // nothing logged.
            null -> IBooking.GuaranteeBanner.LEGACY.realmValue
            PaidGuaranteeResponse.Banner.PAID_META_PARTNER_VI -> IBooking.GuaranteeBanner.PAID_META_PARTNER_VI.realmValue
            PaidGuaranteeResponse.Banner.NOT_PAID_META_PARTNER_VI -> IBooking.GuaranteeBanner.NOT_PAID_META_PARTNER_VI.realmValue
            PaidGuaranteeResponse.Banner.PAID_VI -> IBooking.GuaranteeBanner.PAID_VI.realmValue
            PaidGuaranteeResponse.Banner.PAID_NON_VI -> IBooking.GuaranteeBanner.PAID_NON_VI.realmValue
            PaidGuaranteeResponse.Banner.NOT_PAID_VI -> IBooking.GuaranteeBanner.NOT_PAID_VI.realmValue
            PaidGuaranteeResponse.Banner.NOT_PAID_NON_VI -> IBooking.GuaranteeBanner.NOT_PAID_NON_VI.realmValue
            PaidGuaranteeResponse.Banner.LEGACY -> IBooking.GuaranteeBanner.LEGACY.realmValue
            else -> {
                // Unlisted banners are reported the same way as unlisted types, but fall back to
                // LEGACY.
                Timber.e("createBookingWithDetail(): invalid paid guarantee banner: $guaranteeBanner. Setting to legacy.")
                errorReporting.log("Invalid paid guarantee: $guaranteeBanner. Setting to legacy.")
                IBooking.GuaranteeBanner.LEGACY.realmValue
            }
        }
}
