/*
 * Concrete CheckInGuestsBinding that locates every identified view of the layout once, at
 * construction, and passes them to the parent. ViewDataBinding.mapBindings walks the root and
 * fills a 26-slot array, placing each view at the slot sViewsWithIds gives its id. The private
 * constructor then casts those slots into the parent's fields. The layout binds no variables and
 * observes no fields, so the lifecycle methods only raise, clear and report a single dirty flag.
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

public class CheckInGuestsBindingImpl extends CheckInGuestsBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each id a slot from 1 to 25, with 0 kept for the root; for example, R.id.ivCamera
        // maps to 25, and bindings[25] becomes the first view argument, ivCamera.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearSearch, 2);
        sViewsWithIds.put(R.id.ivLogoDemo, 3);
        sViewsWithIds.put(R.id.ivLogoDev, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.linearSelectTown, 6);
        sViewsWithIds.put(R.id.ivGridTown, 7);
        sViewsWithIds.put(R.id.tvSelectTown, 8);
        sViewsWithIds.put(R.id.linearSelectProperty, 9);
        sViewsWithIds.put(R.id.ivGridProperty, 10);
        sViewsWithIds.put(R.id.tvSelectProperty, 11);
        sViewsWithIds.put(R.id.linearSelectRoom, 12);
        sViewsWithIds.put(R.id.ivGridRoom, 13);
        sViewsWithIds.put(R.id.tvSelectRoom, 14);
        sViewsWithIds.put(R.id.linearDateOfArrival, 15);
        sViewsWithIds.put(R.id.ivGrid1, 16);
        sViewsWithIds.put(R.id.tvDateOfArrival, 17);
        sViewsWithIds.put(R.id.linearDateOfDeparture, 18);
        sViewsWithIds.put(R.id.ivGrid2, 19);
        sViewsWithIds.put(R.id.tvDateOfDeparture, 20);
        sViewsWithIds.put(R.id.linearStartCheckIn, 21);
        sViewsWithIds.put(R.id.tvStartCheckIn, 22);
        sViewsWithIds.put(R.id.linearHelp, 23);
        sViewsWithIds.put(R.id.text, 24);
        sViewsWithIds.put(R.id.ivCamera, 25);
    }

    /**
     * Nonzero means a rebind is pending; it starts with all bits set and is narrowed to 1 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public CheckInGuestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers the root in slot 0 plus 25 ids, so the highest slot, 25, is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private CheckInGuestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passes no observed fields; each cast's index must match the slot sViewsWithIds
        // assigned, listed in parameter order, for example bindings[16] appears second as ivGrid1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (carbon.widget.LinearLayout) bindings[15]
                , (carbon.widget.LinearLayout) bindings[18]
                , (carbon.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[2]
                , (carbon.widget.LinearLayout) bindings[9]
                , (carbon.widget.LinearLayout) bindings[12]
                , (carbon.widget.LinearLayout) bindings[6]
                , (carbon.widget.LinearLayout) bindings[21]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[24]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[17]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[20]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[11]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[14]
                , (com.support.checkinscan.utils.TextViewSemiBold) bindings[8]
                , (android.widget.TextView) bindings[22]
        );
        // Slot 0 is the root, which must be a LinearLayout, or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so looking up the binding from that view returns this
        // instance.
        setRootTag(root);
        // Raises the dirty flag and requests the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing the bindings only clears the flag under the
        // shared lock.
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
            // The flag is raised under the lock before requestRebind, so a rebind that runs right
            // away already sees it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
