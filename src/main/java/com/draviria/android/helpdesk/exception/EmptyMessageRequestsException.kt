/*
 * An Exception subclass with no message or cause, recognized only by type.
 */
package com.draviria.android.helpdesk.exception

class EmptyMessageRequestsException : Exception()
