/*
 * Concrete ActivitySignature2LandBinding that finds the layout's views once, at construction, and
 * hands them to the parent constructor. The public constructor has ViewDataBinding.mapBindings
 * walk the root tree and fill an 18-slot array, using sViewsWithIds to place each view that has an
 * id. The private constructor then casts those slots into the parent's fields. The layout has no
 * variables and no observed fields, so the dirty-flag methods only record that a rebind is pending
 * and clear it when the rebind runs.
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

public class ActivitySignature2LandBindingImpl extends ActivitySignature2LandBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array and leaves slot 0 for the root view;
        // for example, R.id.ivLogo maps to 11, so bindings[11] becomes the ivLogo field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.linearSearch, 3);
        sViewsWithIds.put(R.id.layoutSign, 4);
        sViewsWithIds.put(R.id.ivLogoDev, 5);
        sViewsWithIds.put(R.id.ivLogoDemo, 6);
        sViewsWithIds.put(R.id.linearExtern, 7);
        sViewsWithIds.put(R.id.linearContainer, 8);
        sViewsWithIds.put(R.id.linearCanvas, 9);
        sViewsWithIds.put(R.id.tvSignHere, 10);
        sViewsWithIds.put(R.id.ivLogo, 11);
        sViewsWithIds.put(R.id.linearRetake, 12);
        sViewsWithIds.put(R.id.ivRetake, 13);
        sViewsWithIds.put(R.id.tvRetake, 14);
        sViewsWithIds.put(R.id.linearNext, 15);
        sViewsWithIds.put(R.id.tvNext, 16);
        sViewsWithIds.put(R.id.ivNext, 17);
    }

    /**
     * Nonzero means a rebind is pending; the value starts with all bits set, and the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySignature2LandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the 17 ids registered above, so the highest slot, 17,
        // fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySignature2LandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast's index must match the slot
        // sViewsWithIds gave that view, in the order the parent constructor lists its parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (carbon.widget.LinearLayout) bindings[15]
                , (carbon.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[3]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[16]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
        );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true until that runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only clears the pending
        // flag, under the same lock that invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The layout declares no observable fields, so no field change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
