/*
 * Fills the sign-in binding's fields from an inflated view tree. A static table assigns each
 * identified view a slot from 1 to 13, mapBindings builds a 14-slot array from the root, and the
 * private constructor casts each slot into the superclass fields. With no variables or observed
 * fields, its rebinding cycle only sets and clears a dirty flag under the instance lock.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.dormevel.checkinscan.R;

public class SignInBindingImpl extends SignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * For example, R.id.show_password maps to slot 7, which the constructor passes as the
     * ImageView stored in showPassword.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.ivLogoDev, 2);
        sViewsWithIds.put(R.id.linearEmail, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.linearPassword, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.show_password, 7);
        sViewsWithIds.put(R.id.linearLogin, 8);
        sViewsWithIds.put(R.id.tvForgotPassword, 9);
        sViewsWithIds.put(R.id.tvNotAMember, 10);
        sViewsWithIds.put(R.id.linearVideo, 11);
        sViewsWithIds.put(R.id.linearCreateAccount, 12);
        sViewsWithIds.put(R.id.tvCreateAccount, 13);
    }
    /**
     * Starts with all bits set, so the binding reports pending work before the constructor's
     * invalidateAll runs; afterwards only 0x1 is used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers the root in slot 0 plus the 13 table entries; a new entry needs a
        // slot below this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The cast order must match the superclass
        // parameter order, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (carbon.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (carbon.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.support.checkinscan.utils.TextViewBold) bindings[13]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[9]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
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
        // The lock pairs this read with the writes in invalidateAll and executeBindings.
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
}
