/*
 * Hands edited billing details from emitter to observers via a non-replaying shared flow, so only
 * collectors subscribed at emit time see a result.
 */
package com.draviria.android.feature.billingdetails.ui.connector

import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsObserver.EditedBillingDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Class used to exchange data about edited [BillingDetails].
 */
internal class EditBillingDetailsConnector : EditBillingDetailsEmitter, EditBillingDetailsObserver
{
	private val resultSubject = MutableSharedFlow<EditedBillingDetails>(extraBufferCapacity = 1)
	private val resultObserver: Flow<EditedBillingDetails> = resultSubject.asSharedFlow()

	override fun emitResult(result: EditedBillingDetails)
	{
		// tryEmit does not suspend; the one extra buffer slot lets a result wait for a slow
		// collector.
		resultSubject.tryEmit(result)
	}
}
