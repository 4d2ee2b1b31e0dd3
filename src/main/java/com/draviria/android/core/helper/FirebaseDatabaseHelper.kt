package com.draviria.android.core.helper

import com.draviria.android.booking.model.logic.thankyoupage.BookingQuestionnaire
import com.draviria.android.initialization.model.Version
import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.evtevia.skypicker.model.SearchBannerKeys
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads the app's keys from the Firebase database: the booking questionnaire (followed as it
 * changes), the refund policy lines, the per-language search and manage-booking banner keys and
 * the published app and places versions.
 * A one-time read of an empty node fails, so callers fall back to what they stored before.
 */
class FirebaseDatabaseHelper {

    private val database: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference

    /**
     * Emits the questionnaire at once and again after each change; an empty node gives an empty
     * questionnaire.
     */
    val questionnaire: Observable<BookingQuestionnaire>
        get() = Observable.create { emitter ->
            val node = database.child(NODE_QUESTIONNAIRE)
            val listener = node.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot.getValue(BookingQuestionnaire::class.java) ?: BookingQuestionnaire())
                }

                override fun onCancelled(error: DatabaseError) {
                    emitter.tryOnError(error.toException())
                }
            })
            emitter.setCancellable { node.removeEventListener(listener) }
        }

    fun getRefundPolicy(): Single<MutableList<String>> =
        read(database.child(NODE_REFUND_POLICY)) { snapshot ->
            snapshot.children.mapNotNullTo(mutableListOf()) { it.getValue(String::class.java) }
        }

    fun getSearchBannerKeys(languageCode: String): Single<SearchBannerKeys> =
        read(database.child(NODE_SEARCH_KEYS).child(languageCode)) { it.getValue(SearchBannerKeys::class.java) }

    fun getCoronavirusBannerKeys(languageCode: String): Single<CoronavirusBannerKeys> =
        read(database.child(NODE_MMB_KEYS).child(languageCode)) { it.getValue(CoronavirusBannerKeys::class.java) }

    /**
     * The app versions published for update prompts, oldest first.
     */
    fun getVersions(): Single<List<Version>> =
        read(database.child(NODE_VERSIONS)) { snapshot -> snapshot.children.mapNotNull { it.getValue(Version::class.java) } }

    /**
     * The versions of the places data, oldest first.
     */
    fun getPlacesVersions(): Single<List<Version>> =
        read(database.child(NODE_PLACES_VERSIONS)) { snapshot -> snapshot.children.mapNotNull { it.getValue(Version::class.java) } }

    private fun <T : Any> read(node: DatabaseReference, convert: (DataSnapshot) -> T?): Single<T> =
        Single.create { emitter ->
            node.get()
                .addOnSuccessListener { snapshot ->
                    val value = if (snapshot.exists()) convert(snapshot) else null
                    if (value != null) emitter.onSuccess(value)
                    else emitter.tryOnError(NoSuchElementException("No value at $node"))
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }

    private companion object {
        const val NODE_QUESTIONNAIRE = "booking_questionnaire"
        const val NODE_REFUND_POLICY = "refund_policy"
        const val NODE_SEARCH_KEYS = "search/keys/android"
        const val NODE_MMB_KEYS = "mmb/keys/android"
        const val NODE_VERSIONS = "versions/android"
        const val NODE_PLACES_VERSIONS = "places/versions"
    }
}
