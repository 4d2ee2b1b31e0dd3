/*
 * Groups the personal, cabin and checked bag entries, and each omitted entry defaults to
 * NOT_AVAILABLE.
 */
package com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo

import com.draviria.mobile.util.model.JsonObject

data class ImportantBaggage(
    val personalBag: PersonalBag = PersonalBag(),
    val cabinBag: CabinBag = CabinBag(),
    val checkedBag: CheckedBag = CheckedBag(),
) : JsonObject()
