/*
 * Base timeline event that adds a place id and name to TimelineEvent and carries them through
 * Android Parcel serialization after the superclass fields.
 */
package com.draviria.android.managemybooking.model.ui.timeline

import android.os.Parcel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper

abstract class PlaceTimelineEvent : TimelineEvent {

    /**
     * Set only by the constructors, so a place cannot be changed after creation.
     */
    var placeId: String? = null
        private set

    var placeName: String? = null
        private set

    constructor(resources: ResourcesHelper, unitsHelper: UnitsHelper, startTime: Long, segmentIndex: Int?,
            placeId: String?, placeName: String?, endTime: Long) : super(resources, unitsHelper,
            startTime, segmentIndex, endTime) {
        this.placeId = placeId
        this.placeName = placeName
    }

    /**
     * Reads placeId and then placeName after the superclass fields; this order must match
     * writeToParcel, or the values are read swapped or misaligned.
     */
    protected constructor(parcel: Parcel) : super(parcel) {
        placeId = parcel.readString()
        placeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(placeId)
        parcel.writeString(placeName)
    }
}
