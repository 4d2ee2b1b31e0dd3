/*
 * Turns one seat-info result from the network layer into the API-level Amenities value for a
 * segment. create copies the segment id and sends each field through a private mapper, so any
 * missing (null) field becomes the "none" value: no Wi-Fi, Power.NO and AudioVideo.NO.
 */
package com.draviria.android.feature.amenities.impl.domain

import com.draviria.android.feature.amenities.api.Amenities
import com.draviria.android.feature.amenities.impl.network.response.AudioVideoAvailable
import com.draviria.android.feature.amenities.impl.network.response.PowerAvailable
import com.draviria.android.feature.amenities.impl.network.response.SeatInfoResponse

internal class AmenitiesFactory {

    fun create(segmentId: String, seatInfo: SeatInfoResponse.SeatInfoResult.SeatInfo): Amenities {
        return Amenities(
            segmentId = segmentId,
            hasWifi = seatInfo.hasWifi ?: false,
            power = getPower(seatInfo.powerAvailable),
            audioVideo = getAudioVideo(seatInfo.audioVideoAvailable)
        )
    }

    /**
     * This when has no else branch, so adding a PowerAvailable constant breaks compilation here
     * until it is mapped, rather than silently falling back to a default.
     */
    private fun getPower(value: PowerAvailable?): Amenities.Power = when (value) {
        PowerAvailable.NO, null -> Amenities.Power.NO
        PowerAvailable.AC -> Amenities.Power.AC
        PowerAvailable.DC -> Amenities.Power.DC
        PowerAvailable.AC_DC -> Amenities.Power.AC_DC
        PowerAvailable.AC_USB -> Amenities.Power.AC_USB
        PowerAvailable.DC_USB -> Amenities.Power.DC_USB
        PowerAvailable.USB -> Amenities.Power.USB
    }

    private fun getAudioVideo(value: AudioVideoAvailable?): Amenities.AudioVideo = when (value) {
        AudioVideoAvailable.NO, null -> Amenities.AudioVideo.NO
        AudioVideoAvailable.YES -> Amenities.AudioVideo.YES
        AudioVideoAvailable.BYOD -> Amenities.AudioVideo.BYOD
        AudioVideoAvailable.PAID -> Amenities.AudioVideo.PAID
    }
}
