/*
 * Declares the remote switch for the booking questionnaire: a display title, the remote config key
 * it is read under, and the string resource used as its preference key.
 */
package com.draviria.android.feature.thankyoupage.api.remoteconfig

import com.draviria.android.feature.thankyoupage.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object BookingQuestionnaireActive : IRemoteFeature {
    override val title: String = "Remote Booking Questionnaire Activated"
    override val configId: String = "booking_is_questionnaire_active"
    override val preferencesId: Int = R.string.pref_key_feature_booking_is_questionnaire_active
}
