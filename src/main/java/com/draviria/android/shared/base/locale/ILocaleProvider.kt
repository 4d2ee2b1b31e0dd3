package com.draviria.android.shared.base.locale

interface ILocaleProvider {

    /**
     * The locale the app was initialized with, as "language-country".
     */
    val localeCode: String
}
