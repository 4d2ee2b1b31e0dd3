/*
 * Namespaces the billing-details logging enums inside an empty class; each nested enum supplies
 * its label through LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

class BillingDetailsLogging {

    enum class Screen(override val value: String) : LoggingEnum {
        OVERVIEW("Overview"),
        ADD_DETAILS("Add Details"),
        EDIT_DETAILS("Edit Details")
    }

    /**
     * One constant per editable field; the labels mix case ("Company name" beside "Postal Code"),
     * and value keeps that casing exactly.
     */
    enum class EditItem(override val value: String) : LoggingEnum {
        TYPE("Type"),
        NAME("Name"),
        SURNAME("Surname"),
        COMPANY_NAME("Company name"),
        COMPANY_ID("Company ID"),
        TAX_ID("Tax ID"),
        BIRTH_DATE("Birth Date"),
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
