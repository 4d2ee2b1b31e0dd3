/*
 * Carries picker choices to listeners: emit wraps a pickerId and nationality into a result and
 * pushes it onto a shared flow that observers collect.
 */
package com.draviria.android.feature.nationalitypicker.view

import com.draviria.android.shared.base.locale.Nationality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class NationalityPickerConnector : NationalityPickerEmitter, NationalityPickerObserver {

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while one result waits for a
     * slow collector.
     */
    private val _result = MutableSharedFlow<NationalityPickerResult>(
        extraBufferCapacity = 1
    )
    override val result: Flow<NationalityPickerResult> = _result.asSharedFlow()

    override fun emit(pickerId: String, nationality: Nationality) {
        _result.tryEmit(NationalityPickerResult(pickerId, nationality))
    }
}
