/*
 * Extends Throwable, not Exception, so catch (e: Exception) blocks do not catch it.
 */
package com.evtevia.skypicker.exceptions

open class NoResultException(message: String? = null) : Throwable(message)
