/*
 * An open IOException with a caller-given message, extended by the place-loading errors.
 */
package com.evtevia.skypicker.exceptions

import java.io.IOException

open class InvalidDataException(message: String) : IOException(message)
