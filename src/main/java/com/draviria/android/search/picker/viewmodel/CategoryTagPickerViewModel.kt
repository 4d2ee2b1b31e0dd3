/*
 * Drives a car-category picker. Binding a view copies the tag's categories into a working
 * selection and a separate starting snapshot. Each click toggles one category, then recomputes
 * save-button visibility and pushes one visual per category to the view. Saving completes with a
 * new tag built from the selection, while closing completes with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.cars.viewmodel.CategoryTag
import com.draviria.android.search.picker.ICategoryTagPickerView
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

class CategoryTagPickerViewModel : BaseCarsTagPickerViewModel<ICategoryTagPickerView, CategoryTagPickerViewModel.Result, CategoryTagPickerViewModel.Arguments, CategoryTagPickerViewModel.State>() {

    companion object Default {
        /**
         * One shared default tag backs the defaults of Arguments, Result and State.
         */
        val defaultCategoryTag = CategoryTag()
    }

    private val resources: ResourcesHelper by inject()

    class Arguments(
            val tag: CategoryTag = defaultCategoryTag
    ) : PersistentData()

    class Result(
            tag: CategoryTag = defaultCategoryTag,
            isEmpty: Boolean = false,
    ) : BaseCarsTagPickerViewModel.CarsTagResult<CategoryTag>(
        tag = tag,
        isEmpty = isEmpty
    )

    class State(
            val tag: CategoryTag = defaultCategoryTag
    ) : PersistentData() {
        constructor(arguments: Arguments) : this(arguments.tag) {
        }

        // Working selection, rebuilt from the tag on each bind and edited in place by clicks.
        var selectedCategories: MutableSet<Vehicle.CarCategory> = HashSet()
        // Copy of the selection taken at bind time, compared against to decide save-button
        // visibility.
        var initialSelectedCategories: MutableSet<Vehicle.CarCategory> = HashSet()
        val isSaveButtonVisible: ObservableBoolean = ObservableBoolean(false)
    }

    override fun onSave() {
        complete(Result(CategoryTag(state.selectedCategories.toList())))
    }

    override fun onClose() {
        // Closing discards edits and reports an empty result that carries the default tag.
        complete(Result(isEmpty = true))
    }

    override fun onBindView(view: ICategoryTagPickerView) {
        super.onBindView(view)
        // Each bind reloads the selection from the tag before the view is refreshed.
        initTransientFields()
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments)
    }

    fun onItemClick(category: Vehicle.CarCategory) {
        Timber.d("onItemClick(): category: %s", category)
        if (state.selectedCategories.contains(category)) {
            state.selectedCategories.remove(category)
        } else {
            state.selectedCategories.add(category)
        }
        setSelectedCategories()
    }

    @SuppressLint("CheckResult")
    private fun initTransientFields() {
        // The copy runs on the computation scheduler and the refresh on the main thread, so the
        // view is touched only on the UI thread; errors are only logged.
        Completable.fromAction {
            state.selectedCategories = state.tag.selectedCategories.toMutableSet()
            // A distinct HashSet, so later clicks on the selection leave the snapshot unchanged.
            state.initialSelectedCategories = HashSet(state.selectedCategories)
        }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setSelectedCategories()
                }, { e ->
                    Timber.e(e, "onInitTransientFieldsError()")
                })
                .storeDisposable(this)
    }

    class CarCategoryVisual(
            val carCategory: Vehicle.CarCategory,
            val isSelected: Boolean,
    )

    private fun setSelectedCategories() {
        state.isSaveButtonVisible.set(isSaveButtonVisible())
        setSelectedCategories(getCategoriesVisual(state.selectedCategories))
    }

    /**
     * One entry per enum constant except ALL, each flagged by membership in the selection; toSet
     * keeps the enum declaration order.
     */
    private fun getCategoriesVisual(selectedCategories: Set<Vehicle.CarCategory>): Set<CarCategoryVisual> =
            Vehicle.CarCategory.values()
                    .filter { carCategory -> carCategory != Vehicle.CarCategory.ALL }
                    .map { carCategory ->
                        CarCategoryVisual(carCategory, selectedCategories.contains(carCategory))
                    }.toSet()

    /**
     * With no bound view nothing is pushed, though the save flag has already been updated.
     */
    private fun setSelectedCategories(categories: Set<CarCategoryVisual>) {
        view?.setCategories(categories)
    }

    /**
     * Visible when the selection differs from the snapshot: a size mismatch decides at once,
     * otherwise any selected category missing from the snapshot does. For example, snapshot {A,B}
     * and selection {A,C} have equal sizes, but C is missing, so the button shows; selection {B,A}
     * hides it.
     */
    private fun isSaveButtonVisible(): Boolean {
        if (state.selectedCategories.size != state.initialSelectedCategories.size) {
            return true
        }

        return !state.selectedCategories.asSequence()
                .map { state.initialSelectedCategories.contains(it) }
                .all { it }
    }
}
