/*
 * Binds a rooms form layout to a RoomsFormViewModel; here the included content_rooms_form sits
 * inside a FrameLayout under the root scroll view. The view model is stored with a dirty bit. Each
 * binding pass forwards it to the content binding when it changed or on full invalidation, then
 * runs the content's own pending bindings. Invalidation, pending checks and the lifecycle owner
 * are passed down to the content, so both bindings stay in step.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentRoomsFormBindingSw540dpImpl extends FragmentRoomsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root scroll view is 0, the FrameLayout holding the include is 1, and
        // the content binding is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"content_rooms_form"},
            new int[] {2},
            new int[] {R.layout.content_rooms_form});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentRoomsFormBindingSw540dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRoomsFormBindingSw540dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: slot 0 is the content binding, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.ContentRoomsFormBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Registers content as a child binding of this one.
        setContainedBinding(this.content);

        // The FrameLayout only hosts the include; its tag is cleared like the other bound views.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Full invalidation also resets the content, so the included layout is refreshed.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Content's pending work counts too, because executeBindingsOn runs it inside this pass.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 maps to setViewModel; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is one of the two bits in the 0x6 mask that pushes the view model into content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the content binding uses the same lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.evtevia.skypicker.databinding.ContentRoomsFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.evtevia.skypicker.databinding.ContentRoomsFormBinding Content, int fieldId) {
        // Only fieldId 0 reported by the content sets 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel = mViewModel;
        // For example, after setViewModel, 0x2 & 0x6 is non-zero and content receives the model; a
        // content-only change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read content.setViewModel(viewModel)
                    content.setViewModel(viewModel);
        }
        // Always runs, so the content's pending bindings execute even when no bit here is set.
        executeBindingsOn(content);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
