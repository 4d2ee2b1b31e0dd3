/*
 * Log event pairing one constant of the nested Option enum with the numeric booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class ManageMyBookingOtherOptionChosen(
    val option: ManageMyBookingOtherOptionChosen.Option,
    val bookingId: Int
) : BaseLogEvent() {

    /**
     * Each constant exposes a fixed string through LoggingEnum.value, whose case differs from the
     * constant name, e.g. OPEN_MMB_WEBVIEW gives openMMBWebview.
     */
    enum class Option(override val value: String) : LoggingEnum {

        E_TICKET("eticket"),
        INVOICE("invoice"),
        OPEN_MMB_WEBVIEW("openMMBWebview")
    }
}
