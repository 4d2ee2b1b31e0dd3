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

/**
 * An entry that opens a dialog when tapped.
 */
interface IDialogPreference : IPreference

/**
 * An on/off entry: a tap flips [value]; [isRestartRequired] asks for an app restart after it.
 */
interface IBooleanPreference : IValuePreference<Boolean> {
    val isRestartRequired: Boolean
        get() = false

    fun setValue(value: Boolean)
}

/**
 * A text entry edited in a dialog; [id] finds it again on its screen.
 */
interface IEditableStringPreference : IStringPreference, IDialogPreference {
    val id: String

    fun setValue(value: String)

    /**
     * The message telling why [value] can't be saved, or null when it can.
     */
    fun validate(value: String): String?
}

/**
 * An entry set to one of [values] (key to the text shown) in a dialog; [key] is the chosen key,
 * [value] the text shown for it. [isValueInsteadOfSummary] shows that text in the summary's place.
 */
interface IListPreference : IValuePreference<String>, IDialogPreference {
    val id: String
    val key: StateFlow<String?>
    val values: Map<String, String>

    val isValueInsteadOfSummary: Boolean
        get() = false

    fun setValue(key: String)
}
