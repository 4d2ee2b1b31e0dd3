package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Sent when the booking web view starts, before the booking's own initialization event.
 */
class FirebaseBookingInitializationStarted : BaseLogEvent()
