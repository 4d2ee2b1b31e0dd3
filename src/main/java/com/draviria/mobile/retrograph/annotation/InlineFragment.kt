package com.draviria.mobile.retrograph.annotation

/**
 * The fields of the annotated type are selected in an inline fragment on the type of the same
 * name: `{ ... on Type { fields } }`.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class InlineFragment
