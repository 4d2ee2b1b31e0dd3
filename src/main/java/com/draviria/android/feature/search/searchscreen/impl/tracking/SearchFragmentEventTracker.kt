/*
 * Holds an EventSender and a SearchFragmentEventFactory given at construction and defines no
 * methods.
 */
package com.draviria.android.feature.search.searchscreen.impl.tracking

import com.draviria.android.feature.tracking.sender.EventSender

class SearchFragmentEventTracker(
    private val eventSender: EventSender,
    private val eventFactory: SearchFragmentEventFactory,
)
