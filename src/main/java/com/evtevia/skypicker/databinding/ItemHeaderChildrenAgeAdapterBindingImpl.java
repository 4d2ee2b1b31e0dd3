/*
 * Keeps a header row of two count texts and four enabled-state views in step with a
 * HeaderChildAgeVisual. setChildAgeHeaderVisual stores the object and marks bit 0x40.
 * executeBindings then reads six observables from it, two strings and four booleans, and registers
 * each under a local id from 0 to 5, so a later change to any of them arrives through
 * onFieldChange and marks only its own bit. Every path ends in requestRebind, and executeBindings
 * takes and clears the bit set under the object's lock, then rewrites only the views whose masks
 * match. invalidateAll sets bit 0x80, which every mask includes, so it forces a full pass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemHeaderChildrenAgeAdapterBindingImpl extends ItemHeaderChildrenAgeAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up, with no bound data, get fixed slots 7 to 12 in the
        // bindings array, which leaves slots 0 to 6 for the root and the other views passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guest_title, 7);
        sViewsWithIds.put(R.id.guests_adults_container, 8);
        sViewsWithIds.put(R.id.adults_text_view, 9);
        sViewsWithIds.put(R.id.guests_divider, 10);
        sViewsWithIds.put(R.id.guests_child_container, 11);
        sViewsWithIds.put(R.id.child_text_view, 12);
    }
    /**
     * The root ConstraintLayout is held only so the constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderChildrenAgeAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 13-element array, one slot for each
        // index from 0 to 12, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHeaderChildrenAgeAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can watch, matching the local ids 0 to
        // 5 used by updateRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, so swapping two of them puts the wrong view in a field.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            );
        // mapBindings has already delivered these views into fields, so their tags are reset to
        // null.
        this.adultsCountTextView.setTag(null);
        this.adultsMinusTextView.setTag(null);
        this.adultsPlusTextView.setTag(null);
        this.childCountTextView.setTag(null);
        this.childMinusTextView.setTag(null);
        this.childPlusTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Schedules a first full bind. With no visual set yet, that pass leaves both count texts
        // null and all four plus/minus views disabled, because each missing observable falls back
        // to null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed. 0x80 alone is in every mask
                // executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0), so any other
                // pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id this class passes to notifyPropertyChanged for the visual. Other ids
        // return false, which tells the caller the variable does not belong to this layout. A
        // value of the wrong type fails at the cast with a ClassCastException.
        if (16 == variableId) {
            setChildAgeHeaderVisual((com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.HeaderChildAgeVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildAgeHeaderVisual(@Nullable com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.HeaderChildAgeVisual ChildAgeHeaderVisual) {
        this.mChildAgeHeaderVisual = ChildAgeHeaderVisual;
        synchronized(this) {
            // Bit 0x40 is in all six masks, so replacing the visual, even with null, makes the
            // next pass re-read and re-register every observable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        // This call only schedules the bind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each case
        // number must stay aligned with those calls and with the flag bits: case N sets bit 1<<N.
        // For example, case 3 is the adults-minus boolean and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeChildAgeHeaderVisualAdultsPlusButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChildAgeHeaderVisualAdultsCountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChildAgeHeaderVisualChildPlusButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeChildAgeHeaderVisualAdultsMinusButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeChildAgeHeaderVisualChildMinusButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeChildAgeHeaderVisualChildCountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 5 is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualAdultsPlusButtonEnabled(androidx.databinding.ObservableBoolean ChildAgeHeaderVisualAdultsPlusButtonEnabled, int fieldId) {
        // A change to the whole value is reported with field id 0. Any other id leaves the flags
        // untouched and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualAdultsCountObservable(androidx.databinding.ObservableField<java.lang.String> ChildAgeHeaderVisualAdultsCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualChildPlusButtonEnabled(androidx.databinding.ObservableBoolean ChildAgeHeaderVisualChildPlusButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualAdultsMinusButtonEnabled(androidx.databinding.ObservableBoolean ChildAgeHeaderVisualAdultsMinusButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualChildMinusButtonEnabled(androidx.databinding.ObservableBoolean ChildAgeHeaderVisualChildMinusButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildAgeHeaderVisualChildCountObservable(androidx.databinding.ObservableField<java.lang.String> ChildAgeHeaderVisualChildCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A change that arrives while the
            // views are being written therefore sets fresh bits for the next pass instead of being
            // wiped out afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null or false. This is what the views receive when the visual or
        // one of its observables is null.
        androidx.databinding.ObservableBoolean childAgeHeaderVisualAdultsPlusButtonEnabled = null;
        java.lang.String childAgeHeaderVisualAdultsCountObservableGet = null;
        androidx.databinding.ObservableBoolean childAgeHeaderVisualChildPlusButtonEnabled = null;
        boolean childAgeHeaderVisualAdultsMinusButtonEnabledGet = false;
        com.draviria.android.search.picker.viewmodel.GuestPickerViewModel.HeaderChildAgeVisual childAgeHeaderVisual = mChildAgeHeaderVisual;
        androidx.databinding.ObservableBoolean childAgeHeaderVisualAdultsMinusButtonEnabled = null;
        boolean childAgeHeaderVisualChildMinusButtonEnabledGet = false;
        java.lang.String childAgeHeaderVisualChildCountObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> childAgeHeaderVisualAdultsCountObservable = null;
        androidx.databinding.ObservableBoolean childAgeHeaderVisualChildMinusButtonEnabled = null;
        boolean childAgeHeaderVisualChildPlusButtonEnabledGet = false;
        boolean childAgeHeaderVisualAdultsPlusButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> childAgeHeaderVisualChildCountObservable = null;

        // 0xff covers all eight bits. When none is set, all the reads are skipped, and each write
        // below is skipped too, since its mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // This block runs when its own bit 0x1, the visual bit 0x40 or the invalidate bit 0x80
            // is set. The same pattern repeats below for bits 0x2, 0x4, 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getAdultsPlusButtonEnabled() : null
                    childAgeHeaderVisualAdultsPlusButtonEnabled = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getAdultsPlusButtonEnabled() : null;
                    // Re-registering under local id 0 makes a later change to this observable call
                    // onFieldChange with id 0. When the visual has been replaced, this also moves
                    // the listener to the new object's observable, and a null leaves nothing
                    // registered for that id.
                    updateRegistration(0, childAgeHeaderVisualAdultsPlusButtonEnabled);


                    if((dirtyFlags & 0xc1L) != 0) {
                        // A missing observable counts as false, so the adults-plus view ends up
                        // disabled.
                        if(childAgeHeaderVisualAdultsPlusButtonEnabled != null) {
                            // read childAgeHeaderVisual.adultsPlusButtonEnabled.get()
                            childAgeHeaderVisualAdultsPlusButtonEnabledGet = childAgeHeaderVisualAdultsPlusButtonEnabled.get();
                        }
                        else {
                            // read childAgeHeaderVisual.adultsPlusButtonEnabled.get()
                            childAgeHeaderVisualAdultsPlusButtonEnabledGet = false;
                        }
                    }
            }
            // Example: a new adults count on the current visual calls onFieldChange(1, ...), which
            // sets bit 0x2. The next pass then enters only this block and the adults-count write
            // below, and leaves the other five views as they are.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getAdultsCountObservable() : null
                    childAgeHeaderVisualAdultsCountObservable = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getAdultsCountObservable() : null;
                    updateRegistration(1, childAgeHeaderVisualAdultsCountObservable);


                    if((dirtyFlags & 0xc2L) != 0) {
                        // A missing string observable passes null to the text adapter below.
                        if(childAgeHeaderVisualAdultsCountObservable != null) {
                            // read childAgeHeaderVisual.adultsCountObservable.get()
                            childAgeHeaderVisualAdultsCountObservableGet = childAgeHeaderVisualAdultsCountObservable.get();
                        }
                        else {
                            // read childAgeHeaderVisual.adultsCountObservable.get()
                            childAgeHeaderVisualAdultsCountObservableGet = null;
                        }
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getChildPlusButtonEnabled() : null
                    childAgeHeaderVisualChildPlusButtonEnabled = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getChildPlusButtonEnabled() : null;
                    updateRegistration(2, childAgeHeaderVisualChildPlusButtonEnabled);


                    if((dirtyFlags & 0xc4L) != 0) {
                        if(childAgeHeaderVisualChildPlusButtonEnabled != null) {
                            // read childAgeHeaderVisual.childPlusButtonEnabled.get()
                            childAgeHeaderVisualChildPlusButtonEnabledGet = childAgeHeaderVisualChildPlusButtonEnabled.get();
                        }
                        else {
                            // read childAgeHeaderVisual.childPlusButtonEnabled.get()
                            childAgeHeaderVisualChildPlusButtonEnabledGet = false;
                        }
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getAdultsMinusButtonEnabled() : null
                    childAgeHeaderVisualAdultsMinusButtonEnabled = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getAdultsMinusButtonEnabled() : null;
                    updateRegistration(3, childAgeHeaderVisualAdultsMinusButtonEnabled);


                    if((dirtyFlags & 0xc8L) != 0) {
                        if(childAgeHeaderVisualAdultsMinusButtonEnabled != null) {
                            // read childAgeHeaderVisual.adultsMinusButtonEnabled.get()
                            childAgeHeaderVisualAdultsMinusButtonEnabledGet = childAgeHeaderVisualAdultsMinusButtonEnabled.get();
                        }
                        else {
                            // read childAgeHeaderVisual.adultsMinusButtonEnabled.get()
                            childAgeHeaderVisualAdultsMinusButtonEnabledGet = false;
                        }
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getChildMinusButtonEnabled() : null
                    childAgeHeaderVisualChildMinusButtonEnabled = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getChildMinusButtonEnabled() : null;
                    updateRegistration(4, childAgeHeaderVisualChildMinusButtonEnabled);


                    if((dirtyFlags & 0xd0L) != 0) {
                        if(childAgeHeaderVisualChildMinusButtonEnabled != null) {
                            // read childAgeHeaderVisual.childMinusButtonEnabled.get()
                            childAgeHeaderVisualChildMinusButtonEnabledGet = childAgeHeaderVisualChildMinusButtonEnabled.get();
                        }
                        else {
                            // read childAgeHeaderVisual.childMinusButtonEnabled.get()
                            childAgeHeaderVisualChildMinusButtonEnabledGet = false;
                        }
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read childAgeHeaderVisual != null ? childAgeHeaderVisual.getChildCountObservable() : null
                    childAgeHeaderVisualChildCountObservable = (childAgeHeaderVisual != null) ? childAgeHeaderVisual.getChildCountObservable() : null;
                    // Local id 5 pairs with case 5 in onFieldChange and with bit 0x20.
                    updateRegistration(5, childAgeHeaderVisualChildCountObservable);


                    if((dirtyFlags & 0xe0L) != 0) {
                        if(childAgeHeaderVisualChildCountObservable != null) {
                            // read childAgeHeaderVisual.childCountObservable.get()
                            childAgeHeaderVisualChildCountObservableGet = childAgeHeaderVisualChildCountObservable.get();
                        }
                        else {
                            // read childAgeHeaderVisual.childCountObservable.get()
                            childAgeHeaderVisualChildCountObservableGet = null;
                        }
                    }
            }
        }
        // Each write reuses the mask of the block that computed its value, so a view is set only
        // in a pass where that value was re-read.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultsCountTextView, childAgeHeaderVisualAdultsCountObservableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The enabled state is the boolean read above, and it is false when the observable is
            // missing.
            this.adultsMinusTextView.setEnabled(childAgeHeaderVisualAdultsMinusButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.adultsPlusTextView.setEnabled(childAgeHeaderVisualAdultsPlusButtonEnabledGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childCountTextView, childAgeHeaderVisualChildCountObservableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.childMinusTextView.setEnabled(childAgeHeaderVisualChildMinusButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.childPlusTextView.setEnabled(childAgeHeaderVisualChildPlusButtonEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childAgeHeaderVisual.adultsPlusButtonEnabled
        flag 1 (0x2L): childAgeHeaderVisual.adultsCountObservable
        flag 2 (0x4L): childAgeHeaderVisual.childPlusButtonEnabled
        flag 3 (0x8L): childAgeHeaderVisual.adultsMinusButtonEnabled
        flag 4 (0x10L): childAgeHeaderVisual.childMinusButtonEnabled
        flag 5 (0x20L): childAgeHeaderVisual.childCountObservable
        flag 6 (0x40L): childAgeHeaderVisual
        flag 7 (0x80L): null
    flag mapping end*/
}
