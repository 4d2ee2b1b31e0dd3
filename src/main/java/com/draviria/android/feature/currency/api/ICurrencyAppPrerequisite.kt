package com.draviria.android.feature.currency.api

import com.draviria.android.feature.splash.api.initialization.AppPrerequisite

/**
 * Loads the currencies before the app starts.
 */
interface ICurrencyAppPrerequisite : AppPrerequisite
