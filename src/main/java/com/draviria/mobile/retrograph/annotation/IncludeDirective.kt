package com.draviria.mobile.retrograph.annotation

/**
 * A field of the annotated type is queried only when the Boolean request variable is true:
 * `field @include(if: $variable)`.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IncludeDirective(val variable: String)
