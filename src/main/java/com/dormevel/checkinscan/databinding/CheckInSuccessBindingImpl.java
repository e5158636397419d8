/*
 * Fills CheckInSuccessBinding's view fields from a real view tree and runs an empty binding cycle
 * for it. The public constructor calls mapBindings, which walks the tree into an array with slot 0
 * for the root and slots 1 to 13 from sViewsWithIds. The private constructor then casts those
 * slots into the parent's fields. mDirtyFlags, guarded by synchronized(this), ties the cycle
 * together: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class CheckInSuccessBindingImpl extends CheckInSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearHome, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.ivCheckIn, 4);
        sViewsWithIds.put(R.id.tvCheckInSuccess, 5);
        sViewsWithIds.put(R.id.tvalertOffline, 6);
        sViewsWithIds.put(R.id.tvGuestsAndProperty, 7);
        sViewsWithIds.put(R.id.cardViewFooter, 8);
        sViewsWithIds.put(R.id.linearBackToHome, 9);
        sViewsWithIds.put(R.id.linearShareWithFriends, 10);
        sViewsWithIds.put(R.id.linearExpand, 11);
        sViewsWithIds.put(R.id.ivUp, 12);
        sViewsWithIds.put(R.id.linearPublicise, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CheckInSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is root slot 0 plus slots 1 to 13; adding an id to sViewsWithIds needs a
        // larger count, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CheckInSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given to that id in sViewsWithIds, e.g. cardViewFooter is
        // slot 8 and ivCheckIn is slot 4. A local field count of 0 agrees with onFieldChange() always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (carbon.widget.LinearLayout) bindings[10]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[7]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root, after which setRootTag stores
        // this binding on the root so lookups of the view's binding return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. hasPendingBindings reports true from here until executeBindings() resets
                // the flags to 0.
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
        // This class keeps no variable fields, so the value is not stored and every id returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions, so the views keep whatever state
            // they already had.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
