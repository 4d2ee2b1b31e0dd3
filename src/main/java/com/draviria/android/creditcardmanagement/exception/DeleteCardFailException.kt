/*
 * Defines a message-less Throwable signalling a failed card deletion.
 */
package com.draviria.android.creditcardmanagement.exception

class DeleteCardFailException : Throwable()
