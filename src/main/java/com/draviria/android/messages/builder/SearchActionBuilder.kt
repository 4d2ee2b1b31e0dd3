/*
 * Builds the primary navigable for a search message. Blank dates in the message's search forms are
 * filled in, and then travel results are opened for those forms. When there are no forms or
 * building throws, it falls back to the travel form.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.draviria.android.search.watchdog.network.BeSearchForm
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.model.notification.logic.SearchMessage

import io.reactivex.Single

import org.joda.time.LocalDateTime

import timber.log.Timber

internal class SearchActionBuilder(message: SearchMessage) : ActionBuilder<SearchMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")

            val forms = message.searchForms

            if (forms.isEmpty()) {
                Timber.e("createPrimaryNavigable(): destination notification is missing search JSON")
                return@fromCallable createTravelFormNavigable()
            }

            // This must run before the results navigable is built, because it changes the forms in
            // place.
            fixDates(forms)
            createTravelResultsNavigable(forms)

        }.onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }

    /**
     * A null or empty dateFrom becomes the start of today, and an empty dateTo becomes one month
     * later, both as dd/MM/yyyy. For example, on 31/01 dateTo becomes 28/02 or 29/02, because Joda
     * clamps the day. Dates that are already set are kept.
     */
    private fun fixDates(forms: List<BeSearchForm>) {
        val now = LocalDateTime.now()
        val from = now.withTimeAtStartOfDay()

        for (form in forms) {
            if (form.dateFrom.isNullOrEmpty()) {
                form.dateFrom = from.toString("dd/MM/yyyy")
            }
            if (form.dateTo.isNullOrEmpty()) {
                form.dateTo = from.plusMonths(1).toString("dd/MM/yyyy")
            }
        }
    }
}
