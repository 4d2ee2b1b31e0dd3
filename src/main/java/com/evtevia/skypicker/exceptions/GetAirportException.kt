/*
 * Wraps any failure as the cause, and the cause's toString() becomes the message.
 */
package com.evtevia.skypicker.exceptions

class GetAirportException(throwable: Throwable) : Exception(throwable)
