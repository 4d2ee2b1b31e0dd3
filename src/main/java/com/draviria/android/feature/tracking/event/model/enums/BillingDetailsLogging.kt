package com.draviria.android.feature.tracking.event.model.enums

/**
 * The billing details screens' logged values: which screen, which field was edited, and the answer
 * to the delete pop-up.
 */
class BillingDetailsLogging {

    enum class Screen(override val value: String) : LoggingEnum {
        OVERVIEW("Overview"),
        ADD_DETAILS("Add Details"),
        EDIT_DETAILS("Edit Details")
    }

    enum class EditItem(override val value: String) : LoggingEnum {
        NAME("Name"),
        SURNAME("Surname"),
        COMPANY_NAME("Company name"),
        COMPANY_ID("Company ID"),
        TAX_ID("Tax ID"),
        COUNTRY("Country"),
        STREET_ADDRESS("Street address"),
        CITY("City"),
        POSTAL_CODE("Postal Code"),
        STATE("State")
    }

    enum class DeleteOption(override val value: String) : LoggingEnum {
        DELETE("Delete"),
        CANCEL("Cancel")
    }
}
