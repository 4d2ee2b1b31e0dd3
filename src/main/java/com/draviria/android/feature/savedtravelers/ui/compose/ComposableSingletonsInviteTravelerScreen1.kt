/*
 * Holds the invite-traveler header text as one shared composable lambda, read from string
 * resources when composed.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal val composableSingletonsInviteTravelerScreen1: @Composable () -> Unit = { Text(stringResource(R.string.mobile_booking_co_traveler_invitation_header_invite_traveler)) }
