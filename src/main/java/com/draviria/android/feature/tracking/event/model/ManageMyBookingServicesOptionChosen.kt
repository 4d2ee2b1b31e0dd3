/*
 * Log event holding one chosen Service constant, whose LoggingEnum value supplies its string form.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

data class ManageMyBookingServicesOptionChosen(val service: Service) : BaseLogEvent() {

    /**
     * Each constant carries its string explicitly, so renaming a constant leaves its logged value
     * unchanged.
     */
    enum class Service(override val value: String) : LoggingEnum {
        GuaranteeUpsell("guaranteeUpsell"),
        GuaranteeArticle("guaranteeArticle"),
        ServicePackage("servicePackage"),
        FareType("fareType")
    }
}
