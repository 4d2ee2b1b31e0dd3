package com.draviria.android.shared.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Gives a context whose layout direction follows its locale (right-to-left for such languages).
 */
fun Context.wrapWithLayoutDirection(): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLayoutDirection(configuration.locales[0])
    return createConfigurationContext(configuration)
}
