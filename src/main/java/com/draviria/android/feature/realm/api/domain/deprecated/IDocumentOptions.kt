package com.draviria.android.feature.realm.api.domain.deprecated

interface IDocumentOptions {

    /**
     * Each flag is its own bit, as the binary comments show, so CHECKIN or BOOKING gives 3.
     */
    enum class DocumentNeedPhase constructor(val flag: Int) {
        NEVER(0), // 00
        CHECKIN(1), // 01
        BOOKING(2); // 10

        companion object {
            /**
             * Reads a flag from the server back as its phase; any other flag reads as NEVER, as in
             * RDocumentOptions.getDocumentNeedPhase.
             */
            @JvmStatic
            fun getPhase(flag: Int): DocumentNeedPhase = entries.firstOrNull { it.flag == flag } ?: NEVER
        }
    }
}
