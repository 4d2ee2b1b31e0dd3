/*
 * Exposes the booking questionnaire as a flow. When the BookingQuestionnaireActive feature config
 * is off, the flow emits a single empty questionnaire. Otherwise it passes each database value
 * through createBookingQuestionnaire, replaces an upstream failure with an empty questionnaire,
 * and stores every emitted value in bookingQuestionnaireValue.
 */
package com.draviria.android.feature.thankyoupage.impl.model

import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaire
import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaireRepository
import com.draviria.android.feature.thankyoupage.api.remoteconfig.BookingQuestionnaireActive
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Repository for providing booking questionnaire.
 */
class BookingQuestionnaireRepository(
    private val firebaseDatabase: ThankYouFirebaseDatabase,
    private val featureConfig: FeatureConfig
) : IBookingQuestionnaireRepository {

    /**
     * Because of lazy, the config is checked once, on first access; later config changes don't
     * switch the flow.
     */
    override val bookingQuestionnaireObservable: Flow<IBookingQuestionnaire> by lazy {
        if (!featureConfig.isEnabled(BookingQuestionnaireActive)) {
            flowOf(BookingQuestionnaire())
        } else {
            firebaseDatabase.questionnaire
                .map { createBookingQuestionnaire(it) }
                .catch { emit(BookingQuestionnaire()) }
                .onEach { bookingQuestionnaireValue = it }
        }
    }

    /**
     * Stays the empty default until a collector of the observable receives a value, and never
     * changes when the config is off.
     */
    override var bookingQuestionnaireValue: BookingQuestionnaire = BookingQuestionnaire()
        private set

    // Drops blank answers; falls back to an empty questionnaire when nothing usable is left.
    private fun createBookingQuestionnaire(questionnaire: BookingQuestionnaire?): BookingQuestionnaire {
        if (
            questionnaire == null ||
            questionnaire.question.isEmpty() ||
            questionnaire.answers.isEmpty()
        ) {
            return BookingQuestionnaire()
        }
        // Example: answers ["Yes", "  ", ""] keep only "Yes"; the strings that remain are kept
        // untrimmed.
        val answers = questionnaire.answers.filter { it.trim().isNotEmpty() }

        return if (answers.isEmpty()) {
            BookingQuestionnaire()
        } else {
            BookingQuestionnaire(questionnaire.question, answers)
        }
    }
}
