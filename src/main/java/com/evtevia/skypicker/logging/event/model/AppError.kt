package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Event is sent from controllers which handle error responses from BE.
 * This event is sent in every controller regardless of the authorization status of the partner app.
 *
 * @param reason text response from API (in cases where user displays error, it will be easier to trace error with this)
 */
class AppError(
    val reason: String
) : BaseLogEvent()
