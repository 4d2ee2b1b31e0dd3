/*
 * Turns the additional bookings attached to a booking record into AdditionalBooking models, one
 * for each non-null entry, in source order. from does the main work and hands each entry to
 * private helpers for category, status, price and expiry. The category goes through
 * RealmServiceCategoryMapper, and the currency is looked up through ICurrencyHelper. Missing raw
 * fields fall back to defaults or to null instead of failing.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.AdditionalBooking
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Price
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.ServiceCategory
import com.draviria.android.feature.realm.api.domain.deprecated.IAdditionalBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.extension.convertSecondsToMillis
import org.joda.time.Instant

internal class AdditionalBookingMapper(
    private val realmServiceCategoryMapper: RealmServiceCategoryMapper,
    private val currencyHelper: ICurrencyHelper,
) {

    /**
     * A null list gives an empty result, and null entries are skipped. A missing abid becomes -1,
     * and a missing bags value becomes a count of 0.
     */
    fun from(source: IBooking): List<AdditionalBooking> =
        source.additionalBookingList.orEmpty().filterNotNull().map { booking ->
            AdditionalBooking(
                id = booking.abid ?: -1,
                category = mapCategory(booking),
                status = mapStatus(booking),
                comment = booking.comment,
                count = booking.bags ?: 0,
                price = mapPrice(booking),
                totalPrice = booking.totalPrice,
                offerId = booking.offerId,
                expiresAt = mapExpiresAt(booking),
            )
        }

    private fun mapCategory(booking: IAdditionalBooking): ServiceCategory = realmServiceCategoryMapper.from(
        source = booking.categoryForBookingDetail,
    )

    /**
     * Compares the raw finalStatus string with each stored realmValue in turn. A null or unmatched
     * value maps to Unknown instead of throwing.
     */
    private fun mapStatus(booking: IAdditionalBooking): AdditionalBooking.Status = when (booking.finalStatus) {
        IAdditionalBooking.Status.CANCELLED.realmValue -> AdditionalBooking.Status.Cancelled
        IAdditionalBooking.Status.CLOSED.realmValue -> AdditionalBooking.Status.Closed
        IAdditionalBooking.Status.CONFIRMED.realmValue -> AdditionalBooking.Status.Confirmed
        IAdditionalBooking.Status.DELETED.realmValue -> AdditionalBooking.Status.Deleted
        IAdditionalBooking.Status.EXPIRED.realmValue -> AdditionalBooking.Status.Expired
        IAdditionalBooking.Status.OPEN.realmValue -> AdditionalBooking.Status.Open
        IAdditionalBooking.Status.PENDING.realmValue -> AdditionalBooking.Status.Pending
        IAdditionalBooking.Status.REFUNDED.realmValue -> AdditionalBooking.Status.Refunded
        else -> AdditionalBooking.Status.Unknown
    }

    /**
     * Returns null when the raw expiresAt is absent. Otherwise the value goes through
     * convertSecondsToMillis before the Instant is built.
     */
    private fun mapExpiresAt(booking: IAdditionalBooking): Instant? {
        val at = booking.expiresAt ?: return null
        return Instant(at.convertSecondsToMillis())
    }

    /**
     * The amount prefers priceAmount parsed as a number and falls back to totalPrice. For example,
     * "12.50" gives 12.5, and "abc" with a totalPrice of 10.0 gives 10.0. If neither yields a
     * value, or the currency code is not found, the whole price is null. A missing currency code
     * is looked up as EUR, and each missing or unparsable price part defaults to 0.0.
     */
    private fun mapPrice(booking: IAdditionalBooking): Price? {
        val totalPrice = booking.priceAmount?.toDoubleOrNull() ?: booking.totalPrice ?: return null
        val currency = currencyHelper.findCurrencyByCode(booking.priceCurrency ?: "EUR") ?: return null

        return Price(
            currency = currency,
            amount = totalPrice,
            base = booking.priceBase?.toDoubleOrNull() ?: 0.0,
            service = booking.priceService?.toDoubleOrNull() ?: 0.0,
            serviceFlat = booking.priceServiceFlat?.toDoubleOrNull() ?: 0.0,
            merchant = booking.priceMerchant?.toDoubleOrNull() ?: 0.0,
        )
    }
}
