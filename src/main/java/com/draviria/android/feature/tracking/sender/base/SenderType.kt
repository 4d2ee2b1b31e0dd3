package com.draviria.android.feature.tracking.sender.base

enum class SenderType {
    EXPONEA, FACEBOOK, FIREBASE, LOGLADY, LOGMOLE;

    companion object {
        /**
         * Senders that are not told the GdprRestricted properties.
         */
        val gdprRestrictedSenderTypes = setOf(EXPONEA, FACEBOOK, FIREBASE)
    }
}
