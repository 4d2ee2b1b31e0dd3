package com.draviria.android.feature.nationalitypicker.view

import kotlinx.coroutines.flow.Flow

/**
 * The nationalities picked, each with the id of the picker it was picked in.
 */
interface NationalityPickerObserver {
    val result: Flow<NationalityPickerResult>
}
