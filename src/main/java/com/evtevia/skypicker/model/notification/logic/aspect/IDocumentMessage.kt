/*
 * Declares a single booking id, which DocumentMessage supplies as 0 when missing.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

interface IDocumentMessage {
    val bookingId: Int
}
