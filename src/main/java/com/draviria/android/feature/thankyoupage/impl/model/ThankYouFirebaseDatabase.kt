package com.draviria.android.feature.thankyoupage.impl.model

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.snapshots
import com.google.firebase.database.values
import kotlinx.coroutines.flow.Flow

/**
 * The booking questionnaire kept in the Firebase database (node "booking_questionnaire"); a new
 * value is given each time it changes there, null while the node is empty.
 */
class ThankYouFirebaseDatabase(private val firebaseDatabase: DatabaseReference) {

    val questionnaire: Flow<BookingQuestionnaire?>
        get() = firebaseDatabase
            .child(NODE_QUESTIONNAIRE)
            .snapshots
            .values<BookingQuestionnaire>()

    private companion object {
        const val NODE_QUESTIONNAIRE = "booking_questionnaire"
    }
}
