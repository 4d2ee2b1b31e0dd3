/*
 * Sets the service package ruleset on the booking detail captured at construction and returns that
 * same instance. The detail is mutated in place, so all holders of it see the ruleset.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.model.booking.network.ServicePackageRuleset
import io.reactivex.functions.Function

internal class ServicePackageRulesetAttacher1(private val bookingDetail: BookingDetail) :
    Function<ServicePackageRuleset, BookingDetail> {
    override fun apply(servicePackageRuleset: ServicePackageRuleset): BookingDetail {
        bookingDetail.servicePackageRuleset = servicePackageRuleset
        return bookingDetail
    }
}
