package com.draviria.android.feature.thankyoupage.impl.contact.model

/**
 * The support contacts offered after a booking, keyed by locale.
 */
class SupportedContacts {

    data class Emails(val locales: Map<String, EmailContact>)

    data class Phones(val locales: Map<String, PhoneContact>)

    data class EmailContact(val email: String)

    data class PhoneContact(val number: String)
}
