/*
 * Enumerates sender kinds and derives the sets used to pick senders by GDPR restriction.
 */
package com.evtevia.skypicker.logging.sender.base

enum class SenderType {
    EXPONEA, FACEBOOK, FIREBASE, LOGLADY, LOGMOLE;

    companion object {
        /**
         * Every type except EXPONEA: FACEBOOK, FIREBASE, LOGLADY, LOGMOLE.
         */
        @JvmStatic
        val allGenericSenderTypes = values().toSet() - SenderType.EXPONEA
        private val gdprUnrestrictedSenderTypes = setOf(LOGLADY, LOGMOLE)
        /**
         * Generic types minus LOGLADY and LOGMOLE, leaving FACEBOOK and FIREBASE.
         */
        @JvmStatic
        val gdprRestrictedSenderTypes = allGenericSenderTypes - gdprUnrestrictedSenderTypes
    }
}
