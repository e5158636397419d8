/*
 * Concrete CheckInActivityBinding that collects the layout's six identified views plus its root
 * into a 7-slot array through ViewDataBinding.mapBindings, then casts each slot into the matching
 * parent field. The layout declares no variables or observed fields. Its binding cycle therefore
 * reduces to a dirty flag: invalidateAll raises it and schedules a rebind, executeBindings lowers
 * it, and hasPendingBindings reports it.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class CheckInActivityBindingImpl extends CheckInActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot assignment for mapBindings; for example, R.id.rvActivities maps to 4, and
        // bindings[4] is cast to RecyclerView for the rvActivities field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearSearch, 2);
        sViewsWithIds.put(R.id.tvInvisible, 3);
        sViewsWithIds.put(R.id.rvActivities, 4);
        sViewsWithIds.put(R.id.linearReadAll, 5);
        sViewsWithIds.put(R.id.tvReadAll, 6);
    }

    /**
     * Starts nonzero so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public CheckInActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root in slot 0 plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckInActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passes no observed fields; the casts follow the parent's parameter order, not slot
        // order, for example bindings[5] comes second because linearReadAll is the second
        // parameter.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (carbon.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.support.checkinscan.utils.TextViewRegular) bindings[3]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[6]
        );
        // The root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so a flag set by invalidateAll on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
