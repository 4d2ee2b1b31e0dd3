package com.draviria.android.feature.screenshotsharing.api

/**
 * Represents different sharing methods that can be selected by the user.
 */
enum class SharingMethod { CopyLink, Sms, Messenger, Whatsapp, Other }
