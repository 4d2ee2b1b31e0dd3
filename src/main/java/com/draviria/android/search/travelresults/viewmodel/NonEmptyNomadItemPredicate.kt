/*
 * Accepts a NomadItem only when its isEmpty flag is false, rejecting every empty item.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadItem

import io.reactivex.functions.Predicate

internal object NonEmptyNomadItemPredicate: Predicate<NomadItem> {
    override fun test(it: NomadItem) = !it.isEmpty
}
