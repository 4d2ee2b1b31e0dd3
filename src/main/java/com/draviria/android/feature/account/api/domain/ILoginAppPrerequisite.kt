package com.draviria.android.feature.account.api.domain

import com.draviria.android.feature.splash.api.initialization.AppPrerequisite

/**
 * Restores the signed-in account before the app starts.
 */
interface ILoginAppPrerequisite : AppPrerequisite
