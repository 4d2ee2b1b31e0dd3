/*
 * Creates intents that open the hotels activity, either from ready parameters or from
 * HotelsArguments. The HotelsArguments path works out the guests from their birthdays. Ages of 18
 * or more count as adults, with at least one adult, and younger ages form the children list. The
 * injected factory then combines these with the dates, city, country and source.
 */
package com.draviria.android.feature.hotels.ui.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.hotels.api.domain.HotelsArguments
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.api.navigation.IHotelsNavContracts
import com.draviria.android.feature.hotels.ui.activity.HotelsActivity
import com.draviria.android.shared.ui.view.extension.putArguments
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

@Suppress("LongParameterList")
class HotelsNavContracts(
    private val hotelsParamsFactory: (
        adultsCount: Int,
        checkin: LocalDate,
        checkOut: LocalDate,
        childAges: List<Int>,
        cityName: String,
        country: String,
        source: IHotelsParams.Source
    ) -> IHotelsParams
) : IHotelsNavContracts {

    override fun showHotels(context: Context, arguments: HotelsArguments): Intent = showHotels(
        context,
        parameters = hotelsParamsFactory(
            arguments.getAdultsCount(),
            arguments.checkInDate,
            arguments.checkOutDate,
            arguments.getChildAges(),
            arguments.cityName,
            arguments.country,
            arguments.source
        )
    )

    override fun showHotels(context: Context, parameters: IHotelsParams): Intent = Intent(
        context,
        HotelsActivity::class.java
    ).putArguments(parameters)

    /**
     * For example, ages 40, 12 and 5 give one adult, and ages 12 and 5 alone still give one,
     * because of the floor.
     */
    private fun HotelsArguments.getAdultsCount() = guestsBirthdays.count { getAge(it) >= 18 }.coerceAtLeast(1)

    /**
     * Ages keep the order of guestsBirthdays, so ages 12, 40 and 5 give [12, 5].
     */
    private fun HotelsArguments.getChildAges() = guestsBirthdays.map { getAge(it) }.filter { it < 18 }

    /**
     * Counts whole years from the birth date to today's device-local date, so someone whose 18th
     * birthday is today is already counted as 18 and treated as an adult.
     */
    private fun getAge(birthDate: LocalDate): Int {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return today.minus(birthDate).years
    }
}
