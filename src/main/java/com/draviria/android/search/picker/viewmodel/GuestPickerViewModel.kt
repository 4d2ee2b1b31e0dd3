/*
 * Backs a guest picker that edits an adult count and a list of children with ages. State keeps one
 * list, allVisualItems, with the header item first and one ItemChildAgeVisual per child after it.
 * onBindView hands that list to the view. The click and age callbacks then change the list and
 * send the same index to the view's add, remove or replace call and its notify call. After each
 * count change the header's observable fields are refreshed, and these carry the counts and the
 * enabled state of the plus and minus buttons. onSave either flags the children whose age is
 * undefined or completes with a Result, while onClose completes with an empty Result.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.picker.IGuestPickerView
import com.draviria.android.search.rooms.viewmodel.Child
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.draviria.mobile.util.model.JsonObject
import timber.log.Timber

class GuestPickerViewModel : BasePickerViewModel<
        IGuestPickerView, GuestPickerViewModel.Result, GuestPickerViewModel.Arguments, GuestPickerViewModel.State>() {

    companion object {
        // The header item occupies the first position of the visual items list
        const val CHILD_HEADER_OFFSET = 1
        /**
         * Inclusive bounds: plus stays enabled while the count is below the maximum, and minus
         * stays enabled while it is above the minimum.
         */
        const val MAX_ADULT = 30
        const val MAX_CHILD = 10
        const val MIN_ADULT = 1
        const val MIN_CHILD = 0
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments)
    }

    override fun onBindView(view: IGuestPickerView) {
        super.onBindView(view)

        // Child state is derived from the list size rather than stored, so 2 children in a list of
        // 3 items give a count of 2. Both buttons are recomputed here because State's constructor
        // only takes default flags.
        setChildStateButtons(isButtonPlusEnabled(getChildrenCount(), MAX_CHILD), isButtonMinusEnabled(getChildrenCount(), MIN_CHILD))
        setAdultStateButtons()

        view.setItems(state.allVisualItems)
        view.notifyDataSetChanged()
    }

    override fun onSave() {
        Timber.d("onSave()")

        // mapIndexed counts only child items, and adding CHILD_HEADER_OFFSET turns that into a
        // list position, so the third child (index 2) maps to position 3. The error flag is set on
        // the very objects held in the list. The lazy sequence only runs when toList is called.
        val unfilledAges = state.allVisualItems.asSequence()
            .filterIsInstance<ItemChildAgeVisual>()
            .mapIndexed { index: Int, childVisual: ItemChildAgeVisual ->
                IndexedChildVisual(
                    index + CHILD_HEADER_OFFSET,
                    childVisual
                )
            }
            .filter { it.childVisual.child.isAgeUndefined }
            .onEach { it.childVisual.isErrorStateActive = true }
            .toList()

        if (unfilledAges.isNotEmpty()) {
            val firstUnfilled = unfilledAges.first()
            updateSpecificChildren(unfilledAges)

            // Scrolls to the first flagged child, whose position is the lowest because the
            // sequence keeps list order.
            view?.scrollToPosition(firstUnfilled.index)
        } else {
            // The children reach the Result in the same order they have in the list.
            complete(
                Result(
                    state.headerChildAgeVisual.countAdults,
                    state.allVisualItems.asSequence()
                        .filterIsInstance<ItemChildAgeVisual>()
                        .map { it.child }
                        .toList()
                )
            )
        }
    }

    override fun onClose() {
        Timber.d("onClose()")
        complete(Result.getEmptyInstance())
    }

    fun onAdultsPlusClick() {
        Timber.d("onAdultsPlusClick()")

        // This line does not check the bound itself. setAdultStateButtons disables the plus button
        // once the count reaches MAX_ADULT.
        state.headerChildAgeVisual.countAdults++
        setAdultStateButtons()
    }

    fun onAdultsMinusClick() {
        Timber.d("onAdultsMinusClick()")

        state.headerChildAgeVisual.countAdults--
        setAdultStateButtons()
    }

    fun onChildPlusClick() {
        Timber.d("onChildPlusClick()")

        if (isButtonPlusEnabled(getChildrenCount(), MAX_CHILD)) {
            // The size before adding is the position of the new item. A size of 1 means only the
            // header exists, so the first child added gets hasGroupHeader.
            val size = state.allVisualItems.size

            val itemChildAgeVisual = ItemChildAgeVisual(Child(), false, size == 1)
            state.allVisualItems.add(itemChildAgeVisual)

            view?.addItem(size, itemChildAgeVisual)
            view?.notifyItemInserted(size)

            setChildStateButtons(isButtonPlusEnabled(getChildrenCount(), MAX_CHILD), isButtonMinusEnabled(getChildrenCount(), MIN_CHILD))
        }
    }

    fun onChildMinusClick() {
        Timber.d("onChildMinusClick()")

        if (isButtonMinusEnabled(getChildrenCount(), MIN_CHILD)) {
            // The minus button is enabled only when there is at least one child, so the last index
            // always points to a child and never to the header.
            val lastIndex = state.allVisualItems.lastIndex

            state.allVisualItems.removeAt(lastIndex)

            view?.removeItem(lastIndex)
            view?.notifyItemRemoved(lastIndex)

            setChildStateButtons(isButtonPlusEnabled(getChildrenCount(), MAX_CHILD), isButtonMinusEnabled(getChildrenCount(), MIN_CHILD))
        }
    }

    fun onChildAgeChanged(position: Int, newAge: Int) {
        Timber.d("onChildAgeChanged(): position: %s, newAge: %s", position, newAge)

        // Negative ages are ignored and the list is left unchanged.
        if (newAge < 0) {
            return
        }

        val item = state.allVisualItems[position]

        if (item is ItemChildAgeVisual && item.child.isAgeDifferent(newAge)) {
            // A new item replaces the old one, so isErrorStateActive falls back to false once an
            // age is chosen. Position 1 is the first child, which keeps its group header.
            state.allVisualItems[position] = ItemChildAgeVisual(Child(newAge), hasGroupHeader = position == 1)

            view?.replaceItem(position, state.allVisualItems[position])
            view?.notifyItemChanged(position)
        }
    }

    private fun setAdultStateButtons() {
        Timber.d("setAdultStateButtons()")

        // For example, a count of 1 disables minus and a count of 30 disables plus.
        val isAdultMinusEnabled = isButtonMinusEnabled(state.headerChildAgeVisual.countAdults, MIN_ADULT)
        state.headerChildAgeVisual.adultsMinusButtonEnabled.set(isAdultMinusEnabled)

        val isAdultPlusEnabled = isButtonPlusEnabled(state.headerChildAgeVisual.countAdults, MAX_ADULT)
        state.headerChildAgeVisual.adultsPlusButtonEnabled.set(isAdultPlusEnabled)

        state.headerChildAgeVisual.adultsCountObservable.set(state.headerChildAgeVisual.countAdults.toString())
    }

    private fun setChildStateButtons(plusEnabled: Boolean, minusEnabled: Boolean) {
        Timber.d("setChildStateButtons()")

        state.headerChildAgeVisual.childMinusButtonEnabled.set(minusEnabled)
        state.headerChildAgeVisual.childPlusButtonEnabled.set(plusEnabled)

        // The count text is read from the list, so the list must already be changed before this
        // method is called.
        state.headerChildAgeVisual.childCountObservable.set(getChildrenCount().toString())
    }

    /**
     * Each item is already in the list with its flag set. This method only passes it to the view
     * at its position.
     */
    private fun updateSpecificChildren(indexedChildrenVisual: List<IndexedChildVisual>) {
        Timber.d("updateSpecificChildren(): indexedChildrenVisual: %s", indexedChildrenVisual)

        indexedChildrenVisual.forEach { indexed ->
            view?.replaceItem(indexed.index, indexed.childVisual)
            view?.notifyItemChanged(indexed.index)
        }
    }

    private fun getChildrenCount() = state.allVisualItems.size - CHILD_HEADER_OFFSET

    private fun isButtonMinusEnabled(currentValue: Int, minValue: Int) = currentValue > minValue

    private fun isButtonPlusEnabled(currentValue: Int, maxValue: Int) = currentValue < maxValue

    /**
     * Pairs a child item with its position in allVisualItems, which is not its index among the
     * children.
     */
    data class IndexedChildVisual(
        val index: Int,
        val childVisual: ItemChildAgeVisual
    )

    interface IVisualItem

    data class ItemChildAgeVisual(
        val child: Child,
        var isErrorStateActive: Boolean = false,
        var hasGroupHeader: Boolean = false
    ) : JsonObject(), IVisualItem

    /**
     * The constructor flags only give the observables their first values. childVisualList is used
     * only for the first child count.
     */
    class HeaderChildAgeVisual(
        var countAdults: Int,
        childVisualList: List<ItemChildAgeVisual>,
        adultsMinusButtonEnabled: Boolean = false,
        adultsPlusButtonEnabled: Boolean = true,
        childMinusButtonEnabled: Boolean = false,
        childPlusButtonEnabled: Boolean = true
    ) : JsonObject(), IVisualItem {
        val adultsCountObservable: ObservableField<String> = ObservableField(countAdults.toString())
        val childCountObservable: ObservableField<String> = ObservableField(childVisualList.size.toString())
        val adultsMinusButtonEnabled = ObservableBoolean(adultsMinusButtonEnabled)
        val adultsPlusButtonEnabled = ObservableBoolean(adultsPlusButtonEnabled)
        val childMinusButtonEnabled = ObservableBoolean(childMinusButtonEnabled)
        val childPlusButtonEnabled = ObservableBoolean(childPlusButtonEnabled)
    }

    /**
     * The defaults give one adult and no children.
     */
    open class Arguments constructor(
        var adult: Int = 1,
        val child: List<Child> = emptyList<Child>()
    ) : PersistentData()

    open class State(
        countAdults: Int, itemChildAgeVisualList: List<ItemChildAgeVisual>,
        adultsMinusButtonEnabled: Boolean = false,
        adultsPlusButtonEnabled: Boolean = true,
        childMinusButtonEnabled: Boolean = false,
        childPlusButtonEnabled: Boolean = true
    ) : PersistentData() {

        /**
         * countAdults on this header is the adult count that onSave returns.
         */
        val headerChildAgeVisual = HeaderChildAgeVisual(
            countAdults, itemChildAgeVisualList, adultsMinusButtonEnabled, adultsPlusButtonEnabled,
            childMinusButtonEnabled, childPlusButtonEnabled
        )

        /**
         * The header must stay at index 0, because every position calculation subtracts or adds
         * CHILD_HEADER_OFFSET.
         */
        val allVisualItems: MutableList<IVisualItem> = mutableListOf<IVisualItem>().apply {
            add(headerChildAgeVisual)
            addAll(itemChildAgeVisualList)
        }

        /**
         * Only the first child passed in is marked with the group header. The button flags keep
         * their defaults until onBindView recomputes them.
         */
        constructor(arguments: Arguments) : this(
            arguments.adult,
            arguments.child.mapIndexed { index: Int, child: Child -> ItemChildAgeVisual(child, hasGroupHeader = index == 0) }.toMutableList()
        )
    }

    open class Result constructor(
        val countAdults: Int = 0,
        val childList: List<Child> = emptyList()
    ) : JsonObject() {

        open fun isEmpty() = false

        companion object {
            /**
             * Each call returns a new anonymous subclass with 0 adults, no children and isEmpty
             * true, so callers can tell a close apart from a save.
             */
            fun getEmptyInstance(): Result {
                return object : Result() {
                    override fun isEmpty() = true
                }
            }
        }
    }
}
