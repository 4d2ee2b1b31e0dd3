/*
 * A banner model with an index and a result count, parceled as two ints that createFromParcel
 * reads back in the order they were written: index, then number.
 */
package com.draviria.android.feature.search.results.ui.banner.model

import android.os.Parcel
import android.os.Parcelable

internal data class NumberOfResultsBanner(
    override val index: Int,
    val number: Int
) : IBanner {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NumberOfResultsBanner> {
            override fun createFromParcel(parcel: Parcel): NumberOfResultsBanner =
                NumberOfResultsBanner(
                    index = parcel.readInt(),
                    number = parcel.readInt()
                )

            override fun newArray(size: Int): Array<NumberOfResultsBanner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Both fields are ints, so swapping these writes without changing the reader would
        // silently exchange index and number.
        writeInt(index)
        writeInt(number)
    }
}
