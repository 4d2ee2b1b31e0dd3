package com.evtevia.skypicker.exceptions.payment

/**
 *
 * Base exception for 3DS payment errors
 *
 */
open class ThreeDs2Exception(override val message: String) : Exception(message)
