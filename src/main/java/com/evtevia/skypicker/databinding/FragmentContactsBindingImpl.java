/*
 * Wires the Contacts screen's close and send buttons to a ContactsViewModel. Nothing in the layout
 * is observed, so its only pending-bind work is attaching both click listeners on a full refresh.
 * Clicks pass through callbacks with ids 1 and 2 into _internalCallbackOnClick, which calls the
 * view model handler when one is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, list and button container have ids but no bindings, so they take slots 3 to 5
        // after root (0), close button (1) and send button (2).
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.contacts_list, 4);
        sViewsWithIds.put(R.id.contacts_buttons_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener sendClickCallback;
    /**
     * Close uses source id 1 and send uses id 2 in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener closeClickCallback;

    // 0x1: viewModel, 0x2: click listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: this layout
        // observes no LiveData.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the tags removes the markers the layout used to let mapBindings find these
        // views.
        this.contactsCloseButton.setTag(null);
        this.contactsSendButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        sendClickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        closeClickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only bit executeBindings tests, so this is what makes the listeners get
     * attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 97: viewModel variable id
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings only acts on 0x2, so no view
     * changes; the new model takes effect through mViewModel at the next click.
     */
    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After the snapshot-and-clear, a pass with only 0x1 set does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.contactsCloseButton.setOnClickListener(closeClickCallback);
            this.contactsSendButton.setOnClickListener(sendClickCallback);
        }
    }

    /**
     * Reads mViewModel at click time; with no view model, clicks are ignored, as are unknown
     * source ids.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSendButtonClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseButtonClick();
                }
                break;
            }
        }
    }
}
