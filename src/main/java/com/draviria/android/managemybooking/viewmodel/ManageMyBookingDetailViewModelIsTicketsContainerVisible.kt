/*
 * Returns the logical or of two Boolean flags, for example (true, false) gives true.
 */
package com.draviria.android.managemybooking.viewmodel

private object IsTicketsContainerVisible : ((Boolean, Boolean) -> Boolean) by Boolean::or
