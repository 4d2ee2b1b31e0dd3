package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.realm.RDocumentOptions

/**
 * Maps DocumentNeedPhase to and from its integer flag in JSON.
 */
class DocumentNeedPhaseJsonAdapter {

    @ToJson
    fun toJson(documentNeedPhase: RDocumentOptions.DocumentNeedPhase): Int = documentNeedPhase.flag

    @FromJson
    fun fromJson(value: Int): RDocumentOptions.DocumentNeedPhase = RDocumentOptions.DocumentNeedPhase.getPhase(value)
}
