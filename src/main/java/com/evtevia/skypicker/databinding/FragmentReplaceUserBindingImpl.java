/*
 * Binds a layout with a title and two buttons to a ReplaceUserViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose bits are set. The
 * title text depends on viewModel.isLoggedIn. The two buttons use listeners whose ids route clicks
 * back through _internalCallbackOnClick to the view model, and clicks made while no view model is
 * set do nothing.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentReplaceUserBindingImpl extends FragmentReplaceUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have resource ids but no binding expression, keyed by id to their slot in the
        // bindings array; the constructor reads slot 0 as the root and slots 1 to 3 as the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 4);
        sViewsWithIds.put(R.id.right_guideline, 5);
        sViewsWithIds.put(R.id.bottom_guideline, 6);
        sViewsWithIds.put(R.id.lounge, 7);
        sViewsWithIds.put(R.id.message_text_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentReplaceUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots cover the root (0), the three bound views (1 to 3) and the five id-mapped
        // views (4 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReplaceUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local observable fields, so no field change ever reaches onFieldChange with work to
        // do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        // Bound views have their tags reset to null once they have been resolved into fields.
        this.fragmentBackButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.toBookingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on: listener 1 is attached to the
        // back button and listener 2 to the booking button.
        mCallback46 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // The field initializer set every bit; invalidateAll narrows that to 0x2 and requests the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still forces a full pass, because executeBindings tests the title with
                // mask 0x3 and the listeners with mask 0x2, so both match.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to mDirtyFlags in this class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is accepted and routed to setViewModel; any other id returns false and
        // changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.magic.ReplaceUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.magic.ReplaceUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; it triggers the title recomputation but not
            // the listener reset, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as unhandled.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.login.ui.magic.ReplaceUserViewModel viewModel = mViewModel;
        boolean viewModelIsLoggedIn = false;
        java.lang.String titleTextViewAndroidStringMobileMmbMagicLinkLoginReplaceBookingsTitleTitleTextViewAndroidStringMobileMmbMagicLinkLoginAnotherAccountTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves isLoggedIn false, which selects the another-account
                // title.
                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
            // Bit 0x8 records the logged-in branch and 0x4 the other, in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLoggedIn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.isLoggedIn ? replace bookings title : another account title
            titleTextViewAndroidStringMobileMmbMagicLinkLoginReplaceBookingsTitleTitleTextViewAndroidStringMobileMmbMagicLinkLoginAnotherAccountTitle = ((viewModelIsLoggedIn) ? (titleTextView.getResources().getString(R.string.mobile_mmb_magic_link_login_replace_bookings_title)) : (titleTextView.getResources().getString(R.string.mobile_mmb_magic_link_login_another_account_title)));
        }
        // Listeners are attached only on full invalidation; for example, setViewModel sets 0x1,
        // 0x1 & 0x2 is 0, and the listeners already set stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fragmentBackButton.setOnClickListener(mCallback45);
            this.toBookingButton.setOnClickListener(mCallback46);
        }
        // Same 0x3 mask as the computation above, so the text is set exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewAndroidStringMobileMmbMagicLinkLoginReplaceBookingsTitleTitleTextViewAndroidStringMobileMmbMagicLinkLoginAnotherAccountTitle);
        }
    }

    /**
     * Dispatches on the id each listener got in the constructor; the view model is read once into
     * a local, so the null check and the call see the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.magic.ReplaceUserViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Id 2 comes from the booking button's listener.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onContinueClicked();
                }
                break;
            }
            // Id 1 comes from the back button's listener.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isLoggedIn ? replace bookings title : another account title
        flag 3 (0x8L): viewModel.isLoggedIn ? replace bookings title : another account title
    flag mapping end*/
}
