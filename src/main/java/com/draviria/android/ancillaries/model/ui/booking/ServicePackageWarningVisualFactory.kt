/*
 * Builds the refund warning that is shown when the time left falls inside the refund policy
 * window.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

import java.util.concurrent.TimeUnit

class ServicePackageWarningVisualFactory(private val resources: ResourcesHelper,
                                         private val featureConfig: FeatureConfig) {

    /**
     * The warning is shown only when fare types are enabled, policyHours is known and
     * timeLeftMillis is strictly below that many hours; with policyHours 24, 86,399,999 ms warns
     * and 86,400,000 does not.
     */
    fun from(timeLeftMillis: Long, policyHours: Long?): ServicePackageWarningVisual =
        if (featureConfig.isFareTypesOnBookingEnabled && policyHours != null &&
            timeLeftMillis < TimeUnit.HOURS.toMillis(policyHours)) {
            ServicePackageWarningVisual(
                warningText = resources.getString(
                    R.string.mobile_booking_refund_policy_refund_not_available_dynamic, policyHours.toString()),
                widgetVisible = true)
        } else {
            ServicePackageWarningVisual()
        }
}
