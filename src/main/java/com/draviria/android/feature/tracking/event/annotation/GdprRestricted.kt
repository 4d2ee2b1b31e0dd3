package com.draviria.android.feature.tracking.event.annotation

/**
 * The annotated property is not sent to the GDPR restricted senders.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GdprRestricted
