/*
 * Maps the inflated sign-up success tree onto the six view fields of SignUpSuccessBinding and
 * tracks whether a rebind is pending. mapBindings fills a 7-slot array, putting each view that has
 * an id at the slot given by sViewsWithIds and the LinearLayout root at slot 0. The private
 * constructor casts those slots into the superclass fields. The dirty flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, all under the instance
 * lock.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class SignUpSuccessBindingImpl extends SignUpSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearSearch, 2);
        sViewsWithIds.put(R.id.tvThankYou, 3);
        sViewsWithIds.put(R.id.imageMail, 4);
        sViewsWithIds.put(R.id.tvGuestsAndProperty, 5);
        sViewsWithIds.put(R.id.linearGoToLogin, 6);
    }
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public SignUpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root at slot 0 plus slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignUpSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4 (imageMail) comes first and
        // slot 3 (tvThankYou) comes last.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[5]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[3]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock; requestRebind() runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    // No observable fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the pending state
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll replaces this all-ones
     * initial value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
