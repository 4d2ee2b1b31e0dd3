/*
 * Koin module that stays empty unless the build type enables strict mode.
 */
package com.draviria.android.app.module

import com.draviria.android.debug.helper.StrictModeHelper
import com.evtevia.skypicker.constant.Config
import org.koin.dsl.module

val debugModule = module {
    if (Config.BUILD_TYPE.isStrictModeEnabled()) {
        // This is a factory, not a single, so each resolution creates a new StrictModeHelper.
        factory { StrictModeHelper() }
    }
}
