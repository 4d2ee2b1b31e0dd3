package com.draviria.android.feature.search.results.ui.viewmodel

/**
 * Ready becomes Loading on scroll, or Waiting while another load runs; Loading keeps the limit in
 * force when it began.
 */
internal sealed interface PagingState {

    /**
     * Paging is not available at all.
     */
    object NotAvailable : PagingState

    /**
     * User is waiting, so that we send paging request after the itineraries are loaded.
     */
    object Waiting : PagingState

    /**
     * Paging is ready and available to be triggered.
     */
    object Ready : PagingState

    /**
     * Currently loading next itineraries.
     */
    data class Loading(val lastLimit: Int) : PagingState
}
