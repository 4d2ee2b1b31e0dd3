/*
 * Generic base for tag picker fragments. It binds a toolbar view, a BaseTagPickerViewModel
 * producing SResult, a data binding and a TagResult type onto BasePickerFragment, and adds no
 * members of its own.
 */
package com.draviria.android.search.picker.fragment

import androidx.databinding.ViewDataBinding
import com.draviria.android.search.picker.viewmodel.BaseTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TagResult
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import com.evtevia.skypicker.viewmodel.base.IToolbarView

abstract class BaseTagPickerFragment<SView : IToolbarView, SViewModel : BaseTagPickerViewModel<SView, SResult, *, *>,
        SBinding : ViewDataBinding, SResult : TagResult<*>>
    : BasePickerFragment<SView, SViewModel, SBinding, SResult>() {

}
