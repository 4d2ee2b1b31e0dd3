/*
 * Three navigation sources whose LoggingEnum value is the lowercased constant name, with
 * underscores turned into spaces.
 */
package com.draviria.android.feature.tracking.event.model.enums.search

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class ExponeaNavigationSource(override val value: String) : LoggingEnum {
    APP_LAUNCH("app launch"),
    DEEPLINK("deeplink"),
    MANUAL("manual"),
}
