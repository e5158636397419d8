/*
 * Wires the tutorial layout's views to a binding object. The static table maps seven view ids to
 * slots 1 to 7. The public constructor has ViewDataBinding.mapBindings collect those views into an
 * array, with the root at slot 0, and the private constructor hands each slot to the parent's
 * fields. A single dirty-flag word tracks pending work: invalidateAll raises it and requests a
 * rebind, and executeBindings only clears it because this binding holds no variables or observed
 * fields.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class TutorialLiteBindingImpl extends TutorialLiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number given to each id is the array index its view lands in, and it must match the
        // cast in the private constructor; for example, R.id.tvNext at 7 becomes the TextViewBold
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_pager_item, 1);
        sViewsWithIds.put(R.id.linear2, 2);
        sViewsWithIds.put(R.id.tutorial_2_a, 3);
        sViewsWithIds.put(R.id.tutorial_2_b, 4);
        sViewsWithIds.put(R.id.tutorial_2_c, 5);
        sViewsWithIds.put(R.id.linearNext, 6);
        sViewsWithIds.put(R.id.tvNext, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TutorialLiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the array length: seven id slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TutorialLiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[6]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[3]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[4]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[5]
            , (com.support.checkinscan.utils.TextViewBold) bindings[7]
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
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
