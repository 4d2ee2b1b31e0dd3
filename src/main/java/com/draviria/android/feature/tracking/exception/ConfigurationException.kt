package com.draviria.android.feature.tracking.exception

/**
 * The event configuration is missing or can't be read.
 */
class ConfigurationException(message: String, cause: Throwable? = null) : Exception(message, cause)
