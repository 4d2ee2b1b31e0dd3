/*
 * Binds a CheckInCellVisual onto the cell layout's three views using dirty flags. setCheckInCell
 * sets bit 0x1, and invalidateAll replaces the flags with 0x2; each then requests a rebind.
 * executeBindings snapshots and clears the bits under the object lock, reads the model and writes
 * the title text, both text colors and two visibilities. Either bit causes the same full update.
 * The constructor maps the inflated views, clears their tags and schedules the first bind.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual;
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

import java.util.List;

public class WidgetCheckInCellBindingImpl extends WidgetCheckInCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetCheckInCellBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills a 3-slot array. The private constructor reads slot 0 as the title,
        // slot 1 as the description and slot 2 as the passengers list.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private WidgetCheckInCellBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[0]
            );
        // Clears the binding tags mapBindings used to find these views, once the views are held in
        // fields.
        this.stepDescription.setTag(null);
        this.stepPassengersContainer.setTag(null);
        this.stepTitle.setTag(null);
        setRootTag(roots);
        // Forces a first bind even with no model set, so the views start with color 0, a null
        // title and both views visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 in favour of 0x2. This makes no
                // difference because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            setCheckInCell((CheckInCellVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInCell(CheckInCellVisual CheckInCell) {
        // Stores the reference before marking the flag, so the rebind that follows reads this
        // model.
        this.mCheckInCell = CheckInCell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of variable 14 first, then schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean passengersSetVisible = false;
        boolean passengersIsEmpty = false;
        CheckInCellVisual checkInCell = mCheckInCell;
        int checkInCellTitleColor = 0;
        List<CheckInPassengerVisual> passengers = null;
        boolean titleSetVisible = false;
        boolean titleIsEmpty = false;
        int checkInCellDescriptionColor = 0;
        String checkInCellTitle = null;
        // Reading and zeroing the flags in one locked step means a setter running meanwhile marks
        // the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every local at its default: colors 0, and title and
                // passengers null. For example, a title of "" gives titleIsEmpty true and hides
                // the title view, while a null title shows the view with no text.
                if (checkInCell != null) {
                    // read checkInCell.titleColor
                    checkInCellTitleColor = checkInCell.getTitleColor();
                    // read checkInCell.descriptionColor
                    checkInCellDescriptionColor = checkInCell.getDescriptionColor();
                    // read checkInCell.passengers
                    passengers = checkInCell.getPassengers();
                    // read checkInCell.title
                    checkInCellTitle = checkInCell.getTitle();
                }


                // read checkInCell.passengers.isEmpty()
                passengersIsEmpty = (passengers != null) ? passengers.isEmpty() : false;
                // read checkInCell.title.isEmpty()
                titleIsEmpty = (checkInCellTitle != null) ? checkInCellTitle.isEmpty() : false;

                // a missing list or title keeps its view visible; only an empty one hides it
                passengersSetVisible = !passengersIsEmpty;
                titleSetVisible = !titleIsEmpty;
        }
        // Views are written only after all values are computed from the same flag snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the description's color is bound here. Its text, and the passenger list's
            // contents, are left to other code.
            this.stepDescription.setTextColor(checkInCellDescriptionColor);
            // Visibility goes to ViewExtensionsKt.setVisibility as a boolean rather than as a View
            // visibility constant.
            ViewExtensionsKt.setVisibility(this.stepPassengersContainer, passengersSetVisible);
            TextViewBindingAdapter.setText(this.stepTitle, checkInCellTitle);
            this.stepTitle.setTextColor(checkInCellTitleColor);
            ViewExtensionsKt.setVisibility(this.stepTitle, titleSetVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
