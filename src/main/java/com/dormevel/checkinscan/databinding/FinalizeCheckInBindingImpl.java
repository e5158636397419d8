/*
 * Concrete binding for finalize_check_in. A static id-to-slot table lets mapBindings fill a
 * 22-slot array from one walk of the inflated tree. The private constructor casts each slot into
 * the parent's fields, mixing platform, carbon and support text view types. The layout binds no
 * variables and observes no fields, so the only state is a dirty flag: the constructor sets it
 * through invalidateAll, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class FinalizeCheckInBindingImpl extends FinalizeCheckInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 through 21 go to views with ids and index 0 stays reserved for the root. That
        // is why mapBindings is given 22. Each number must match the index the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.linearSearch, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.ivLogoDemo, 5);
        sViewsWithIds.put(R.id.ivLogoDev, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tvInvisible, 8);
        sViewsWithIds.put(R.id.linearParent, 9);
        sViewsWithIds.put(R.id.linearAddGuest, 10);
        sViewsWithIds.put(R.id.ivAdd, 11);
        sViewsWithIds.put(R.id.tvAddAnother, 12);
        sViewsWithIds.put(R.id.linearFinalize, 13);
        sViewsWithIds.put(R.id.linearInnerFinalize, 14);
        sViewsWithIds.put(R.id.tvFinalize, 15);
        sViewsWithIds.put(R.id.linearConfirmation, 16);
        sViewsWithIds.put(R.id.cb, 17);
        sViewsWithIds.put(R.id.tvCB, 18);
        sViewsWithIds.put(R.id.linearGoBack, 19);
        sViewsWithIds.put(R.id.ivGoBack, 20);
        sViewsWithIds.put(R.id.tvGoBack, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FinalizeCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are found before delegating, because the call to this(...) has to come first;
        // the array is not kept afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FinalizeCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cb is entered at 17, so bindings[17] is cast to CheckBox and becomes the
        // first view argument. A layout change that alters a view's type makes the matching cast
        // throw.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (carbon.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (carbon.widget.LinearLayout) bindings[13]
            , (carbon.widget.LinearLayout) bindings[19]
            , (carbon.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[12]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[21]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[8]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[4]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            );
        // The root is cast to the platform ScrollView; the NestedScrollView at slot 7 is a
        // separate view inside it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's existing tag, then attaches this binding to the root so a later bind on
        // it returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings stays true until the first executeBindings.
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
