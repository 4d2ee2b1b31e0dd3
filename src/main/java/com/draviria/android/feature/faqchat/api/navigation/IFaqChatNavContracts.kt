/*
 * Contract for building an Intent that opens the FAQ chat screen.
 */
package com.draviria.android.feature.faqchat.api.navigation

import android.content.Context
import android.content.Intent

interface IFaqChatNavContracts {

    fun createFaqChatIntent(context: Context): Intent

}
