/*
 * Category tag picker view that is handed the car category visuals to show as a Set.
 */
package com.draviria.android.search.picker

import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ICategoryTagPickerView : IToolbarView {

    fun setCategories(categories: Set<CategoryTagPickerViewModel.CarCategoryVisual>)
}
