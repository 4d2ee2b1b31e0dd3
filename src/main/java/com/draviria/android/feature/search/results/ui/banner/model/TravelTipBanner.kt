/*
 * A banner model pairing an index with a TravelTip, parceled as the int index followed by the
 * nested parcelable tip, which CREATOR reads back in that order.
 */
package com.draviria.android.feature.search.results.ui.banner.model

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.search.results.api.domain.TravelTip

internal data class TravelTipBanner(
    override val index: Int,
    val travelTip: TravelTip
) : IBanner {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelTipBanner> {
            override fun createFromParcel(parcel: Parcel): TravelTipBanner =
                TravelTipBanner(
                    index = parcel.readInt(),
                    travelTip = requireNotNull(parcel.readParcelable(TravelTipBanner::class.java.classLoader))
                )

            override fun newArray(size: Int): Array<TravelTipBanner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(index)
        // The write flags are passed on unchanged to the tip's own writeToParcel.
        writeParcelable(travelTip, flags)
    }
}
