package com.draviria.android.feature.profile.impl.domain

import android.content.SharedPreferences

/**
 * Whether the feedback prompt was shown already; it is shown once per installation.
 */
class FeedbackPromptRepository(
    private val sharedPreferences: SharedPreferences,
) {

    val feedbackPromptShown: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOWN, false)

    fun markPromptShown() {
        sharedPreferences.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    private companion object {
        const val KEY_SHOWN = "pref_key_profile_feedback_prompt_shown"
    }
}
