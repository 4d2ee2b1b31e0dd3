/*
 * Optional message and cause; @JvmOverloads generates the (), (message) and (message, cause)
 * constructors for Java.
 */
package com.evtevia.skypicker.exceptions

open class NotFoundException @JvmOverloads constructor(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
