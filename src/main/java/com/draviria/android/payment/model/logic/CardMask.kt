/*
 * Pairs a mask pattern with the count of spaces in it.
 */
package com.draviria.android.payment.model.logic

data class CardMask(val mask: String, val spaceCount: Int)
