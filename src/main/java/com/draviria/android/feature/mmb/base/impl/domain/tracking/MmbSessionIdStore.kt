/*
 * Implements IMmbSessionIdStore by holding one private SessionId instance, which keeps a mutable
 * string value, for the store's lifetime.
 */
package com.draviria.android.feature.mmb.base.impl.domain.tracking

import com.draviria.android.feature.mmb.base.api.domain.tracking.IMmbSessionIdStore

class MmbSessionIdStore : IMmbSessionIdStore {
    private val sessionId = SessionId()

    private class SessionId {
        private var value = ""

        companion object
    }
}
