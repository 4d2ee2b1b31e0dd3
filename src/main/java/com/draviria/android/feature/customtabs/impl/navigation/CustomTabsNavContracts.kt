/*
 * Internal, memberless implementation that Koin supplies for ICustomTabsNavContracts.
 */
package com.draviria.android.feature.customtabs.impl.navigation

import com.draviria.android.feature.customtabs.api.navigation.ICustomTabsNavContracts

internal class CustomTabsNavContracts(
) : ICustomTabsNavContracts
