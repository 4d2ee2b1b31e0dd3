/*
 * Hands the id of the selected billing details from emitter to observers via a non-replaying
 * shared flow, so only collectors subscribed at emit time see it.
 */
package com.draviria.android.feature.billingdetails.ui.connector

import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsObserver.SelectedBillingDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Class used to exchange id of selected [BillingDetails].
 */
internal class SelectBillingDetailsConnector : SelectBillingDetailsEmitter, SelectBillingDetailsObserver
{
	private val resultSubject = MutableSharedFlow<SelectedBillingDetails>(extraBufferCapacity = 1)
	private val resultObserver: Flow<SelectedBillingDetails> = resultSubject.asSharedFlow()

	override fun emitResult(result: SelectedBillingDetails)
	{
		// tryEmit does not suspend; the one extra buffer slot lets an id wait for a slow
		// collector.
		resultSubject.tryEmit(result)
	}
}
