/*
 * Supplies the Intent that opens FaqChatActivity, so callers holding IFaqChatNavContracts can
 * start the FAQ chat without the impl activity class.
 */
package com.draviria.android.feature.faqchat.impl.navigation

import android.content.Context
import android.content.Intent

import com.draviria.android.feature.faqchat.api.navigation.IFaqChatNavContracts
import com.draviria.android.feature.faqchat.impl.ui.FaqChatActivity

internal class FaqChatNavContracts : IFaqChatNavContracts {

    override fun createFaqChatIntent(context: Context): Intent {
        return Intent(context, FaqChatActivity::class.java)
    }
}
