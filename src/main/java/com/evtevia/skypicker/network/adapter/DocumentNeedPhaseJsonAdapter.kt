/*
 * Stores a DocumentNeedPhase in JSON as its integer flag, and turns an integer read from JSON back
 * into a phase through getPhase.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions

class DocumentNeedPhaseJsonAdapter {

    @ToJson
    fun toJson(documentNeedPhase: IDocumentOptions.DocumentNeedPhase): Int = documentNeedPhase.flag

    @FromJson
    fun fromJson(value: Int): IDocumentOptions.DocumentNeedPhase = IDocumentOptions.DocumentNeedPhase.getPhase(value)
}
