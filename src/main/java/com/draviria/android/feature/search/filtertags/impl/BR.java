package com.draviria.android.feature.search.filtertags.impl;

/** Ids of the data-binding variables: the same in every BR class of the app. */
public class BR extends com.evtevia.skypicker.BR {
}
