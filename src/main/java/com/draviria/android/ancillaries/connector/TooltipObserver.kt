/*
 * Read side of the tooltip channel; TooltipConnector returns its subject as this stream.
 */
package com.draviria.android.ancillaries.connector

import io.reactivex.Observable

interface TooltipObserver {

    fun observeTooltipEvent(): Observable<String>
}
