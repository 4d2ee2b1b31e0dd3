/*
 * Holds a length as a whole number of centimeters in a parcelable inline class, so kilometers and
 * meters are multiplied into centimeters when created.
 */
package com.draviria.android.shared.units.length

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Length private constructor(val centimeters: Int) : Parcelable {

    companion object {

        fun kilometers(kilometers: Int) = Length(kilometers * 100000)

        fun meters(meters: Int) = Length(meters * 100)

        fun centimeters(centimeters: Int) = Length(centimeters)
    }
}
