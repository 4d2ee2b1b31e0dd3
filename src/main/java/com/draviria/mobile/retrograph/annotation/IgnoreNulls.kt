package com.draviria.mobile.retrograph.annotation

/**
 * Null properties of the annotated argument class are left out of the query instead of being
 * sent as null.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreNulls
