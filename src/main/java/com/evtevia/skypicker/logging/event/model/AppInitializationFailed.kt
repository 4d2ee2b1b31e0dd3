package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Initial booking center API requests failed
 *
 * @param reason Error identifier
 */
class AppInitializationFailed(
    val reason: String
) : BaseLogEvent()
