/*
 * Backs the feedback email step: prefills the signed-in account's email, checks input against
 * emailRegex and reports submitted addresses to the event tracker.
 */
package com.draviria.android.feature.search.results.ui.feedback

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.emailRegex
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class EmailStepViewModel(
    private val eventTracker: TravelResultsEventTracker,
    loginEngine: ILoginEngine
) : ComposeViewModel() {

    /**
     * A missing account or email maps to an empty string, which is also the initial value.
     */
    val email: StateFlow<String> = loginEngine.account.map { it?.email ?: "" }
        .stateIn("")

    fun submit(email: String) {
        // Only emptiness is checked here; format checks are left to validateEmail.
        if (email.isNotEmpty()) {
            trackEmail(email)
        }
    }

    fun trackEmail(email: String) {
        Timber.d("onFeedbackEmailSaved($email)")
        eventTracker.onFeedbackEmailSaved(email)
    }

    fun validateEmail(email: String): Boolean {
        // An empty field counts as valid, making the email optional; anything else must fully
        // match emailRegex.
        return email.isValidEmail() || email.isEmpty()
    }

    private fun String.isValidEmail(): Boolean {
        return emailRegex.matches(this)
    }
}
