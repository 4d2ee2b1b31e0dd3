/*
 * Implements the requester interface with a class that has no members.
 */
package com.draviria.android.feature.rate.impl.ui

import com.draviria.android.feature.rate.api.ui.IAppStartRatingDialogRequester

internal class AppStartRatingDialogRequester : IAppStartRatingDialogRequester
