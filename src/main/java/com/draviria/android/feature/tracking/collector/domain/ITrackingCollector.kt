package com.draviria.android.feature.tracking.collector.domain

/**
 * Gathers one part of the data every event carries and hands it to EventSender.
 */
interface ITrackingCollector {
    fun initialize()
}
