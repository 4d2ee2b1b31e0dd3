/*
 * Log event for a confirmed insurance payment: raw and formatted price, and basic and plus counts.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsurancePaymentConfirmed(val bookingId: Int, val price: Double, val formattedPrice: String,
                                val insuranceBasicCount: Int, val insurancePlusCount: Int) : BaseLogEvent()
