/*
 * Defines a Throwable, not an Exception, that carries an optional message.
 */
package com.draviria.android.creditcardmanagement.exception

class AddCardFailException(override val message: String? = null) : Throwable(message)
