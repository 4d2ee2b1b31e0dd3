package com.draviria.android.app.module

val supportedDateTimeFormats: List<String> = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd'T'HH:mmZ",
    "yyyy-MM-dd HH:mm:ss.SSSZ",
    "yyyy-MM-dd HH:mm:ssZ",
    "yyyy-MM-dd HH:mmZ"
)

val supportedLocalDateTimeFormats: List<String> = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd'T'HH:mm",
    "yyyy-MM-dd HH:mm:ss.SSS",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd HH:mm"
)

val supportedLocalDateFormats = listOf(
    "yyyy-MM-dd"
)

val supportedLocalTimeFormats = listOf(
    "HH:mm:ss.SSS",
    "HH:mm:ss",
    "HH:mm"
)
