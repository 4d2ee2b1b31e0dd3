/*
 * Exposes a lazily built stream of booking questionnaires, read from the remote database when the
 * remote-questionnaire flag is on and a default-constructed one otherwise. Each remote value is
 * cleaned by createBookingQuestionnaire and cached in bookingQuestionnaireValue as it passes, so
 * the cache only changes once something subscribes.
 */
package com.draviria.android.booking.repository

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.booking.model.logic.thankyoupage.BookingQuestionnaire
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.FirebaseDatabaseHelper

import io.reactivex.Observable

class BookingQuestionnaireRepository(
    private val firebaseDatabase: FirebaseDatabaseHelper,
    private val featureConfig: FeatureConfig
) : IDisposableStorage by DisposableStorage() {

    private fun createBookingQuestionnaire(bookingQuestionnaire: BookingQuestionnaire): BookingQuestionnaire {
        if (bookingQuestionnaire.question.isNotEmpty() && bookingQuestionnaire.answers.isNotEmpty()) {
            // Drops blank answers; for example ["Yes", "  ", ""] becomes ["Yes"], and if none
            // survive, a default questionnaire is returned instead.
            val answers = bookingQuestionnaire.answers.filter { it.trim().isNotEmpty() }
            return if (answers.isNotEmpty()) {
                BookingQuestionnaire(bookingQuestionnaire.question, answers)
            } else BookingQuestionnaire()
        }

        return BookingQuestionnaire()
    }

    val bookingQuestionnaireObservable: Observable<BookingQuestionnaire> by lazy {
        if (!featureConfig.isRemoteQuestionnaireEnabled) {
            Observable.just(BookingQuestionnaire())
        } else {
            // A read error is replaced by one default questionnaire, after which the stream
            // completes instead of failing.
            firebaseDatabase.questionnaire.map(this@BookingQuestionnaireRepository::createBookingQuestionnaire)
                    .onErrorReturn { BookingQuestionnaire() }
                    .doOnNext { bookingQuestionnaireValue = it }
        }
    }

    var bookingQuestionnaireValue = BookingQuestionnaire()
        private set
}
