/*
 * Write side of the tooltip channel; TooltipConnector forwards each text to its subscribers.
 */
package com.draviria.android.ancillaries.connector

interface TooltipEmitter {

    fun emitTooltip(text: String)
}
