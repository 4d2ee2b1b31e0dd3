/*
 * Builds the binding for the refer-a-friend layout. The static table assigns fifteen view ids to
 * slots 1 to 15, mapBindings fills a 16-entry array with the root at slot 0, and the private
 * constructor casts those entries into the parent's view fields. A single dirty bit records that
 * the view model was replaced or everything was invalidated, and each such change calls
 * requestRebind. executeBindings then takes and clears the flags without writing to any view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of fragment_refer_friend.xml by their ids and keeps the variables set on it.
 */
public class FragmentReferFriendBindingImpl extends FragmentReferFriendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here follow id order, not the order in which the parent's constructor takes
        // its views. The casts in the private constructor must use these same numbers.
        sViewsWithIds.put(R.id.contact_icon_text_view, 1);
        sViewsWithIds.put(R.id.hardcoded_text2, 2);
        sViewsWithIds.put(R.id.refer_a_friend_bottom_container, 3);
        sViewsWithIds.put(R.id.refer_a_friend_carousel, 4);
        sViewsWithIds.put(R.id.refer_a_friend_carousel_first_item_button, 5);
        sViewsWithIds.put(R.id.refer_a_friend_carousel_indicator, 6);
        sViewsWithIds.put(R.id.refer_a_friend_container, 7);
        sViewsWithIds.put(R.id.refer_a_friend_emails_text_view, 8);
        sViewsWithIds.put(R.id.refer_a_friend_invitations, 9);
        sViewsWithIds.put(R.id.refer_a_friend_logged_user_container, 10);
        sViewsWithIds.put(R.id.refer_a_friend_scroll_view, 11);
        sViewsWithIds.put(R.id.refer_a_friend_submit, 12);
        sViewsWithIds.put(R.id.refer_a_friend_un_logged_user_container, 13);
        sViewsWithIds.put(R.id.sign_in_button, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentReferFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must be the highest slot, 15 for the toolbar, plus one: 16 in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentReferFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which differs from slot order: after slot
        // 6 come slot 8, slot 2, then slots 9, 7, 10 and 11. Each cast must match the view type in
        // the layout, or construction fails with ClassCastException. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
                , (com.evtevia.skypicker.widget.CarouselSnapIndicator) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[11]
                , (com.evtevia.skypicker.widget.LoadingButton) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (com.evtevia.skypicker.widget.LoadingButton) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false. An accepted value is cast
        // without a check, so a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.referfriend.viewmodel.ReferFriendViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(com.draviria.android.referfriend.viewmodel.ReferFriendViewModel viewModel) {
        // The field is written before the lock is taken. Setting bit 1 then makes
        // hasPendingBindings report true until the next executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the parent. With zero observed fields there is no LiveData of its own
        // to attach to the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and cleared under the lock, a setViewModel racing with this
        // call is either consumed by this pass or, if it lands after the reset, requests another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
