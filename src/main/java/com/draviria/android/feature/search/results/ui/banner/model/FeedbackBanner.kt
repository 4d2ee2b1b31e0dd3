/*
 * A banner model holding an index and a submitted flag, written to and read from a Parcel in the
 * same order: the index first, then the flag as an int.
 */
package com.draviria.android.feature.search.results.ui.banner.model

import android.os.Parcel
import android.os.Parcelable

internal data class FeedbackBanner(
    override val index: Int,
    val submitted: Boolean
) : IBanner {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackBanner> {
            override fun createFromParcel(parcel: Parcel): FeedbackBanner =
                FeedbackBanner(
                    index = parcel.readInt(),
                    submitted = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<FeedbackBanner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(index)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        writeInt(if (submitted) 1 else 0)
    }
}
