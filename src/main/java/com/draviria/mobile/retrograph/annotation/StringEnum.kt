package com.draviria.mobile.retrograph.annotation

/**
 * The annotated String is a GraphQL enum value: it is written without quotes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class StringEnum
