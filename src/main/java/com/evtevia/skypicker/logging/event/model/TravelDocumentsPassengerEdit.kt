package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

/**
 * Emitted when passenger is choosing new document.
 * @param field Title of the edited field. See [TravelDocumentsPassengerEdit.Field].
 * @param value New value of the changed field.
 * @param bookingId
 */
class TravelDocumentsPassengerEdit(
    val field: Field,
    @field:GdprRestricted val value: String,
    val bookingId: Int
) : BaseLogEvent() {
    /**
     * Each constant logs its own camelCase string, e.g. DOCUMENT_NUMBER logs "documentNumber", so
     * renaming a constant leaves the logged output unchanged.
     */
    enum class Field(override val value: String) : LoggingEnum {
        NO_EXPIRATION("noExpiration"),
        DOCUMENT_NUMBER("documentNumber"),
        EXPIRATION_DATE("expirationDate")
    }
}
