package com.draviria.android.feature.tracking.event.base

/**
 * Marker of the events one sender sends (LogladyEvent, FirebaseEvent…).
 */
interface ISenderEvent
