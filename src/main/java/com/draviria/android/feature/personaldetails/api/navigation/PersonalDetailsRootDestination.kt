/*
 * Typed destination with no arguments that marks the entry route of personal details.
 */
package com.draviria.android.feature.personaldetails.api.navigation

import com.draviria.navigationcompose.typed.Destination

import kotlinx.serialization.Serializable

@Serializable object PersonalDetailsRootDestination : Destination
