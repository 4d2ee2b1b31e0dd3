/*
 * Turns an Amenities record into an AmenitiesVisual with an icon, a localized label and answer
 * text for each of three amenities. create fills all three entries, so isVisible on its result is
 * true for every input it builds. Each private mapper converts one amenity field into display text
 * through ResourcesHelper.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.feature.amenities.api.Amenities
import com.draviria.android.feature.amenities.api.Amenities.AudioVideo
import com.draviria.android.feature.amenities.api.Amenities.Power
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import kiwi.orbit.compose.icons.R.drawable
import com.draviria.android.shared.base.R as BaseR

class AmenitiesVisualFactory(private val resources: ResourcesHelper) {

    fun create(amenities: Amenities) = AmenitiesVisual(
        seatAudioVideo = DetailVisual(
            iconId = drawable.ic_orbit_entertainment,
            label = resources.getString(R.string.mobile_amenities_audio_video_on_demand),
            value =  getSeatAudioVideo(amenities.audioVideo)
        ),
        seatPower = DetailVisual(
            iconId = drawable.ic_orbit_power_plug,
            label = resources.getString(R.string.mobile_amenities_in_seat_power),
            value = getSeatPower(amenities.power)
        ),
        wifi = DetailVisual(
            iconId = drawable.ic_orbit_wifi,
            label = resources.getString(R.string.mobile_amenities_wifi_on_board),
            value = getWifi(amenities.hasWifi)
        )
    )

    /**
     * Exhaustive when used as an expression, so adding an AudioVideo constant stops compilation
     * until it is given a text.
     */
    private fun getSeatAudioVideo(audioVideo: AudioVideo) = when (audioVideo) {
        AudioVideo.NO -> resources.getString(BaseR.string.common_no)
        AudioVideo.YES -> resources.getString(BaseR.string.common_yes)
        AudioVideo.BYOD -> resources.getString(R.string.mobile_amenities_bring_your_own_device)
        AudioVideo.PAID -> resources.getString(R.string.mobile_amenities_paid)
    }

    private fun getSeatPower(power: Power) = when (power) {
        Power.NO -> resources.getString(BaseR.string.common_no)
        // Only NO goes through string resources; every other power kind shows a fixed,
        // untranslated code.
        Power.AC -> "AC"
        Power.DC -> "DC"
        Power.AC_DC -> "AC/DC"
        Power.AC_USB -> "AC/USB"
        Power.DC_USB -> "DC/USB"
        Power.USB -> "USB"
    }

    /**
     * Wi-Fi is a plain flag, so it reuses the shared yes and no strings.
     */
    private fun getWifi(hasWifi: Boolean) = if (hasWifi) {
        resources.getString(BaseR.string.common_yes)
    } else {
        resources.getString(BaseR.string.common_no)
    }
}
