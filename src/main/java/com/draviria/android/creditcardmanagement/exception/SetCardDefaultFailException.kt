/*
 * Defines a message-less Throwable signalling a failed default-card change.
 */
package com.draviria.android.creditcardmanagement.exception

class SetCardDefaultFailException : Throwable()
