/*
 * Holds the display data for one place-picker row and makes it Parcelable by hand, so
 * writeToParcel and Creator.createFromParcel must keep the same field order. The companion exposes
 * CREATOR for Android and builds the allow-location row from string resources.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.viewmodel.SimplePlaceType
import com.skypicker.main.R

data class SimplePlaceVisual(
        val placeId: String = "",
        val title: String,
        val subtitle: String = "",
        val type: SimplePlaceType = SimplePlaceType.PLACE,
        @param:StringRes val iconRes: Int? = null,
        @param:ColorRes val iconColorRes: Int = R.color.ink_light) : Parcelable {

    /**
     * Evaluated once at construction from the subtitle passed in; an empty subtitle gives false.
     */
    val isSubtitleVisible: Boolean = subtitle.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(placeId)
        writeString(title)
        writeString(subtitle)
        writeString(type.name)
        // A presence flag precedes the nullable icon: 1 then the value, or only 0 for null, so the
        // reader knows whether a second int follows.
        iconRes?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeInt(iconColorRes)
    }

    class Creator : Parcelable.Creator<SimplePlaceVisual> {
        /**
         * The flag read before iconRes decides whether one more int is read; zero gives null. The
         * type is restored with valueOf on the stored enum name, which throws if that name is
         * unknown.
         */
        override fun createFromParcel(parcel: Parcel): SimplePlaceVisual = SimplePlaceVisual(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SimplePlaceType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                parcel.readInt())

        override fun newArray(size: Int): Array<SimplePlaceVisual?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SimplePlaceVisual> = Creator()

        fun createAllowLocationItem(resources: ResourcesHelper) = SimplePlaceVisual(
                title = resources.getString(R.string.mobile_search_place_picker_button_current_location),
                subtitle = resources.getString(R.string.mobile_search_place_picker_enable_location),
                type = SimplePlaceType.YOUR_LOCATION,
                iconRes = R.string.ic_gps_ios,
                iconColorRes = R.color.product_normal)
    }
}
