/*
 * Binds a HotelViewModel to the HotelsList view that forms the whole layout. The title is observed
 * through an ObservableField, and the two click subjects are passed on whenever the view model is
 * set. The fixed settings (show-more text, show-more visibility and list type) are applied only on
 * a full invalidation. setViewModel, invalidateAll and title changes each set a bit in mDirtyFlags
 * under a lock. executeBindings takes and clears those bits and applies only the groups whose mask
 * they hit.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentHotelBindingImpl extends FragmentHotelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills its one slot with the
        // root, which the constructor casts to HotelsList.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentHotelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHotelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; local id 0 is the title field.
        super(bindingComponent, root, 1
            , (com.draviria.android.search.rooms.widget.HotelsList) bindings[0]
            );
        this.hotelsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the only bit in the 0x4 mask, so only a full invalidation
                // reapplies the fixed settings. It also hits the other masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.hotel.viewmodel.HotelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.hotel.viewmodel.HotelViewModel ViewModel) {
        // Bit 1 (0x2) hits the 0x7 and 0x6 masks but not 0x4. A new view model therefore rebinds
        // the title and click subjects without reapplying the fixed settings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 counts. Bit 0 (0x1) hits only the 0x7 mask, so a title change reruns
        // setTitle alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together means a change during this pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.hotel.viewmodel.HotelViewModel viewModel = mViewModel;
        io.reactivex.subjects.PublishSubject<com.evtevia.skypicker.widget.horizontallist.HorizontalList.ShowMoreClickData> viewModelShowMoreClickSubject = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        io.reactivex.subjects.PublishSubject<com.draviria.android.search.rooms.widget.HotelsList.ItemClickData> viewModelItemClickSubject = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after a title change the bits are 0x1 and 0x1 & 0x6 is zero. The subjects
            // stay null here, but the block that passes them on is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMoreClickSubject
                    viewModelShowMoreClickSubject = viewModel.showMoreClickSubject;
                    // read viewModel.itemClickSubject
                    viewModelItemClickSubject = viewModel.itemClickSubject;
                }
            }

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            // The title field is registered as local field 0 each time this block runs, replacing
            // any earlier one. A null view model registers null and passes a null title.
            updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setTitle(this.hotelsList, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The show-more text is looked up through the list view's own resources.
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setShowMoreText(this.hotelsList, this.hotelsList.getResources().getString(R.string.mobile_landing_page_show_more));
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setIsShowMoreVisible(this.hotelsList, true);
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setType(this.hotelsList, com.evtevia.skypicker.widget.horizontallist.HorizontalList.HorizontalListType.HOTELS);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both subjects are passed as null when the view model is null.
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setShowMoreClickSubject(this.hotelsList, viewModelShowMoreClickSubject);
            com.draviria.android.search.rooms.widget.HotelsBindingAdapters.setItemClickSubject(this.hotelsList, viewModelItemClickSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
