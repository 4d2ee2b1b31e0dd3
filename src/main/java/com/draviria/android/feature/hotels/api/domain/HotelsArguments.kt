/*
 * Bundles the city, stay dates, guest birthdays and entry source used to open hotels, and can
 * travel between screens as Parcelable or Serializable.
 */
package com.draviria.android.feature.hotels.api.domain

import android.os.Parcelable
import com.draviria.android.shared.utils.parceler.KotlinLocalDateParceler
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<LocalDate, KotlinLocalDateParceler>
data class HotelsArguments(
    val cityName: String,
    val country: String,
    val checkInDate: LocalDate,
    val checkOutDate: LocalDate,
    val guestsBirthdays: List<LocalDate>,
    val source: IHotelsParams.Source
) : Parcelable, Serializable {

    // The empty companion lets other code declare extensions on HotelsArguments.Companion.
    companion object
}
