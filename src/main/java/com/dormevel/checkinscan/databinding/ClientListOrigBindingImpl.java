/*
 * Binds the client list layout to typed view references. A static table gives five view ids slots
 * 1–5, the public constructor has mapBindings fill a six-slot array from the root's tree, and the
 * private constructor passes those views to the superclass while keeping slot 0 as the root. No
 * variables or observable fields are bound, so the only state is mDirtyFlags: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormevel.checkinscan.R;

public class ClientListOrigBindingImpl extends ClientListOrigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings; slot 0 is reserved for the root, so
        // the table starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.linearRefresh, 3);
        sViewsWithIds.put(R.id.tvInvisible, 4);
        sViewsWithIds.put(R.id.rvActivities, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClientListOrigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClientListOrigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order; the RecyclerView, for
        // example, is the third view argument but sits in slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[4]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
