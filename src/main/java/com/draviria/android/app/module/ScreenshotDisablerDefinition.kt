/*
 * Builds a ScreenshotDisabler for Koin, resolving its only dependency, featureConfig, by type from
 * the container.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.ScreenshotDisabler
import org.koin.core.definition.Definition

val ScreenshotDisablerDefinition: Definition<ScreenshotDisabler> = {
    ScreenshotDisabler(
        featureConfig = get()
    )
}
