/*
 * Concrete binding for preview_issue_date. It finds the layout's views once, hands them to the
 * parent constructor, and runs a dirty-flag cycle that has no expressions to evaluate. The
 * constructor maps the tree, tags the root, then calls invalidateAll, which sets a flag and asks
 * for a rebind. The later executeBindings call only clears that flag, and hasPendingBindings
 * reports whether the clear has happened yet.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class PreviewIssueDateBindingImpl extends PreviewIssueDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so R.id.tvTitle lands in slot 2 and ends up as the tvTitle field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivPassport1, 3);
        sViewsWithIds.put(R.id.ivPassport2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PreviewIssueDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 sizes the array for the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PreviewIssueDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the order of the id table, not this parameter order. For example,
        // ivPassport1 comes from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was read during mapping. setRootTag then stores this binding
        // on the root, so DataBindingUtil.getBinding returns this binding instead of creating
        // another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so invalidateAll replaces the all-ones starting
        // value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executePendingBindings, which ends in executeBindings
        // below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bit 0 is ever set here; any nonzero value counts as pending.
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

    // field change callback; this layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes pending bindings; this layout has no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
