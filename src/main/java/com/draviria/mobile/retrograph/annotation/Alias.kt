package com.draviria.mobile.retrograph.annotation

/**
 * The GraphQL name of the annotated property. On a response property the field is queried as
 * `property: name`, so the answer keeps the property's name; on an argument it names the argument.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Alias(val name: String)
