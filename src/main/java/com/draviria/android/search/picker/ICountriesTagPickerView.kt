/*
 * Countries tag picker view that adds no members to IToolbarView.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ICountriesTagPickerView : IToolbarView
