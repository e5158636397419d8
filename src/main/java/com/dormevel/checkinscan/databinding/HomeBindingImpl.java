/*
 * Concrete binding for R.layout.home. A static table gives each identified view a slot number, the
 * public constructor has ViewDataBinding.mapBindings fill a slot array from the view tree, and the
 * private constructor hands those slots to HomeBinding in field order. No data is bound, so the
 * dirty-flag cycle only tracks whether a rebind is pending: invalidateAll sets a bit and calls
 * requestRebind, which schedules executeBindings, and executeBindings clears the bit. mDirtyFlags
 * is read and written under this object's lock.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;

public class HomeBindingImpl extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the nine ids take slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.ivLogoDev, 2);
        sViewsWithIds.put(R.id.logoSplash, 3);
        sViewsWithIds.put(R.id.ivGuest, 4);
        sViewsWithIds.put(R.id.linearGuest, 5);
        sViewsWithIds.put(R.id.tvGuest, 6);
        sViewsWithIds.put(R.id.ivLandlord, 7);
        sViewsWithIds.put(R.id.linearLandlord, 8);
        sViewsWithIds.put(R.id.tvLandlord, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root at slot 0 plus the nine ids in sViewsWithIds; a new id
        // needs both a table entry and a larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are watched, which matches
        // onFieldChange returning false. The casts spell out carbon.widget.LinearLayout because
        // the imported LinearLayout in this file is android.widget's, which types only the root.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[5]
            , (carbon.widget.LinearLayout) bindings[8]
            , (LottieAnimationView) bindings[3]
            , (TextViewBold) bindings[6]
            , (TextViewBold) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so a later
        // bind call on that view can return this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1; any nonzero value means a
                // rebind is pending.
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
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound in this layout, so executing bindings only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
