package com.draviria.android.feature.settings.api.domain

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.Destination
import kotlinx.coroutines.flow.StateFlow

/**
 * One entry on a settings screen; [ordinal] orders the entries of a group.
 */
interface IPreference {
    val title: StringValue

    val summary: StringValue?
        get() = null

    @get:DrawableRes
    val icon: Int?
        get() = null

    val semanticsTestTag: String?
        get() = null

    val ordinal: Int
        get() = 0

    /**
     * Whether a long press copies the summary.
     */
    val isSummaryCopyable: Boolean
        get() = false
}

/**
 * An entry that opens [destination] when tapped.
 */
interface INavigablePreference : IPreference {
    val destination: Destination
}

/**
 * An entry that does its own work when tapped, in the hosting [AppCompatActivity].
 */
interface IClickablePreference : IPreference {
    fun onClick(activity: AppCompatActivity)
}

/**
 * An entry that shows a value.
 */
interface IValuePreference<T> : IPreference {
    val value: StateFlow<T>
}

interface IStringPreference : IValuePreference<String>
