/*
 * Combines two Boolean flags by logical or, so only (false, false) gives false.
 */
package com.draviria.android.managemybooking.viewmodel

private object IsPassengerBannersContainerVisible : ((Boolean, Boolean) -> Boolean) by Boolean::or
