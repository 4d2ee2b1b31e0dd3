/*
 * Binds the restrictions dialog to a RestrictionsDialogViewModel. It shows the destination's data
 * source, read from the view model's RestrictionsVisual LiveData, and routes save-button clicks to
 * the view model's onClose. setVisual, invalidateAll and LiveData updates each set a bit in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and walks
 * visual, LiveData, value, destination and data source. It re-registers the LiveData as local
 * field 0, so later emissions come back through onFieldChange. A null anywhere along that chain
 * leaves the text null.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentRestrictionsDialogBindingImpl extends FragmentRestrictionsDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views get slots 3 to 5; the constructor reads slots 0 to 2 as the root scroll
        // view, the data-source text and the save button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restriction_dialog_title, 3);
        sViewsWithIds.put(R.id.restriction_dialog_description, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback162;

    public FragmentRestrictionsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRestrictionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: slot 0 holds the LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            );
        this.nestedScrollView.setTag(null);
        this.restrictionDialogDataSource.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, since the text uses mask 0x7 and the
                // listener uses mask 0x4.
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
        // Only id 99 maps to setVisual; other ids return false with no change.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // 0x2 makes executeBindings fetch the LiveData again, so switching view models moves
            // the observation to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered with updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeVisualRestrictionsVisual((androidx.lifecycle.LiveData<com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisualRestrictionsVisual(androidx.lifecycle.LiveData<com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual> VisualRestrictionsVisual, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which tells the base class a rebind is needed;
        // other ids are ignored.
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
            // Taken and cleared under the lock, so updates arriving mid-pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String visualDestinationDataSourceRestrictionDialogDataSource = null;
        com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual visualRestrictionsVisualGetValue = null;
        com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Items visualDestination = null;
        com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel visual = mVisual;
        androidx.lifecycle.LiveData<com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual> visualRestrictionsVisual = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (visual != null) {
                    // read visual.getRestrictionsVisual()
                    visualRestrictionsVisual = visual.getRestrictionsVisual();
                }
                // Registration happens before the null checks, so it follows whatever LiveData the
                // current visual returns, null included.
                updateLiveDataRegistration(0, visualRestrictionsVisual);


                // With no value present yet, the chain stops here and the text falls through to
                // null.
                if (visualRestrictionsVisual != null) {
                    // read visual.restrictionsVisual.getValue()
                    visualRestrictionsVisualGetValue = visualRestrictionsVisual.getValue();
                }


                if (visualRestrictionsVisualGetValue != null) {
                    // read visual.restrictionsVisual.getValue().Destination
                    visualDestination = visualRestrictionsVisualGetValue.getDestination();
                }


                if (visualDestination != null) {
                    // read visual.restrictionsVisual.getValue().Destination.DataSource
                    visualDestinationDataSourceRestrictionDialogDataSource = visualDestination.getDataSource();
                }
        }
        // For example, a LiveData emission sets 0x1: 0x1 & 0x7 updates the text, while 0x1 & 0x4
        // is 0, so the listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restrictionDialogDataSource, visualDestinationDataSourceRestrictionDialogDataSource);
        }
        // The click listener is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(mCallback162);
        }
    }

    /**
     * sourceId is not consulted because this layout has one listener; visual is copied to a local
     * so the null check and the call see the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual
        com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel visual = mVisual;
        // visual != null
        boolean visualJavaLangObjectNull = false;



        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {



            // Save clicks call onClose; with no visual set, the click is dropped.
            visual.onClose();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual.restrictionsVisual
        flag 1 (0x2L): visual
        flag 2 (0x4L): null
    flag mapping end*/
}
