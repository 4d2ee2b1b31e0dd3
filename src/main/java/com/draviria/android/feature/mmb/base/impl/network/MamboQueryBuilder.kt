package com.draviria.android.feature.mmb.base.impl.network

import com.draviria.android.feature.mmb.base.api.network.IMamboQueryBuilder

import java.util.HashMap

internal class MamboQueryBuilder : IMamboQueryBuilder {

    /**
     * Plain HashMap with no synchronization, so fill one builder from one thread at a time.
     */
    private val queryMap = HashMap<String, String>()

    private companion object
}
