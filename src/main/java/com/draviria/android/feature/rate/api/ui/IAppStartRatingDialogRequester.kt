package com.draviria.android.feature.rate.api.ui

/**
 * The part that asks for the rating prompt when the app starts.
 */
interface IAppStartRatingDialogRequester
