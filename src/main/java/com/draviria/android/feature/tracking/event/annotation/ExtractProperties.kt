package com.draviria.android.feature.tracking.event.annotation

/**
 * The fields of the annotated property's value are read as properties of the event itself.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ExtractProperties
