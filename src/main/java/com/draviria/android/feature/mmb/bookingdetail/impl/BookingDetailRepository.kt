/*
 * Serves a booking's details as a Flow driven by the local data source, and downloads the booking
 * from the remote source when the first local value is missing or a refresh is forced. getBooking
 * passes local values on to the collector. On the first value only, it calls redownload, which
 * runs on the IO dispatcher and waits for app prerequisites before starting the remote download.
 * Later local values pass through unchanged.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl

import com.draviria.android.feature.mmb.bookingdetail.api.IBookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

class BookingDetailRepository(
    private val dispatchers: Dispatchers,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val bookingDetailLocalDataSource: IBookingDetailLocalDataSource,
    private val bookingDetailRemoteDataSource: IBookingDetailRemoteDataSource,
) : IBookingDetailRepository {
    override fun getBooking(bookingId: Int, authToken: String?, forceDownload: Boolean): Flow<BookingDetail?> {
        // Declared inside the flow, so each collection of the returned Flow has its own flag; only
        // the first value of each collection can trigger a download.
        return flow<BookingDetail?> {
        var isFirstEmission = true
        emitAll(bookingDetailLocalDataSource
            .getBookingById(bookingId)
            .flowOn(dispatchers.io)
            .transform { cachedBooking ->
                when {
                    // To give the user an immediate response, first emit the cached data, then download it again
                    forceDownload && isFirstEmission -> {
                        if (cachedBooking != null) emit(cachedBooking)

                        // This runs after the cached emit, so the collector gets the cached
                        // booking before the download finishes. A successful download emits
                        // nothing here; any newer value has to come from the local flow.
                        val isRedownloadSuccessful = redownload(bookingId)
                        if (!isRedownloadSuccessful && cachedBooking == null) {
                            emit(null)
                        }
                    }

                    // With no cache, a successful download emits nothing, so the collector waits
                    // for the local flow's next value. A failed download emits null.
                    cachedBooking == null && isFirstEmission -> if (!redownload(bookingId)) emit(null)
                    else -> emit(cachedBooking)
                }
                // This is set only after the branch finishes, so a slow download still counts as
                // the first value.
                isFirstEmission = false
            })
        }
    }

    override suspend fun redownload(bookingId: Int): Boolean = withContext(dispatchers.io) {
        // This waits for prerequisites before every download, including each one that getBooking
        // starts.
        awaitAppPrerequisitesUseCase.invoke()
        bookingDetailRemoteDataSource.downloadBookingById(bookingId)
    }
}
