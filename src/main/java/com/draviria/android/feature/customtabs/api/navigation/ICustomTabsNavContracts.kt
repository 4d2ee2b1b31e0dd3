/*
 * Memberless interface that Koin binds as the custom tabs navigation contract type.
 */
package com.draviria.android.feature.customtabs.api.navigation

interface ICustomTabsNavContracts
