/*
 * Concrete binding for qr_scan_success. The root is a RelativeLayout holding five id'd views. The
 * public constructor maps the tree into a six-slot array, and the private one casts each slot to
 * its field type and passes it up. Then it tags the root and starts a dirty-flag cycle:
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears the flag because
 * the layout has no expressions.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class QrScanSuccessBindingImpl extends QrScanSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so these ids fill slots 1 to 5. For example,
        // R.id.tvScanSuccess maps to slot 3 and becomes the tvScanSuccess field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.animationSuccess, 2);
        sViewsWithIds.put(R.id.tvScanSuccess, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.linearReady, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QrScanSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QrScanSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slots are read out of
        // sequence: animationSuccess is bindings[2], while ivLogo is bindings[1].
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.LinearLayout) bindings[5]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[4]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[3]
            );
        // bindings[0] is the root, cast to RelativeLayout. If the layout's root were another
        // class, this cast would throw.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag read during mapping. setRootTag then stores this binding on the
        // root, so DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and asks for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings through the base class; that path ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed; executeBindings resets the flag to 0.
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
