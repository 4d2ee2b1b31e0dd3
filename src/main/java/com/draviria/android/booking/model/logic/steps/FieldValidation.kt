/*
 * Pairs one form field with a validation outcome, which defaults to NO_ERROR. It derives boolean
 * flags and a default error message resource from that outcome. hasError and isValid are always
 * opposites, and isEmpty is true only for EMPTY. FieldName ties each form field to its string key.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R

data class FieldValidation(
    val fieldName: FieldName,
    val type: Type = Type.NO_ERROR
) : JsonObject() {

    val hasError: Boolean
        get() = type != Type.NO_ERROR

    val isValid: Boolean
        get() = type == Type.NO_ERROR

    val isEmpty: Boolean
        get() = type == Type.EMPTY

    /**
     * NO_ERROR yields 0 and not a string resource. Because the when covers every Type, a new Type
     * value needs a branch here.
     */
    val defaultViewError: Int
        get() = when (type) {
            Type.WRONG_VALUE -> R.string.android_incorrect_value
            Type.EMPTY -> R.string.forms_this_field_must_be_filled
            Type.NO_ERROR -> 0
        }

    enum class Type {
        WRONG_VALUE,
        EMPTY,
        NO_ERROR // default value
    }

    /**
     * The string key differs from the constant name; for example, FIRST_NAME maps to "first_name".
     */
    enum class FieldName(val fieldName: String) {
        BAGGAGE("baggage"),
        COUNTRY("country"),
        TITLE("title"),
        GENDER("gender"),
        FIRST_NAME("first_name"),
        MIDDLE_NAME("middle_name"),
        LAST_NAME("last_name"),
        DATE_OF_BIRTH("date_of_birth"),
        NATIONALITY("nationality"),
        DOCUMENT_NUMBER("document_number"),
        DOCUMENT_EXPIRATION("document_expiration"),
        EMAIL("email"),
        PHONE_CODE("phone_code"),
        PHONE_NUMBER("phone_number"),
        INSURANCE("insurance"),
        CREDIT_CARD_NUMBER("credit_card_number"),
        CREDIT_CARD_EXPIRATION_MONTH("credit_card_expiration_month"),
        CREDIT_CARD_EXPIRATION_YEAR("credit_card_expiration_year"),
        CREDIT_CARD_CVC("credit_card_cvc"),
        CREDIT_CARD_HOLDER("credit_card_holder"),
        CREDIT_CARD_CURRENCY("credit_card_currency"),
        BILLING_DETAILS("billing_details"),
        CPF_TAX_ID("CPF tax id")
    }
}
