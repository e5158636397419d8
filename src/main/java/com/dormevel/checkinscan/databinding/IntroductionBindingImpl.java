/*
 * Concrete binding for R.layout.introduction. A static table gives the three identified views
 * slots 1 to 3, ViewDataBinding.mapBindings fills a four-slot array from the view tree, and the
 * private constructor passes those slots to IntroductionBinding. No data is bound. The dirty flag,
 * guarded by this object's lock, is set by invalidateAll, which calls requestRebind to schedule
 * executeBindings, and executeBindings clears it.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormevel.checkinscan.R;

public class IntroductionBindingImpl extends IntroductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so pager_home, viewPagerIndicator and
        // viewPagerCountDots take 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_home, 1);
        sViewsWithIds.put(R.id.viewPagerIndicator, 2);
        sViewsWithIds.put(R.id.viewPagerCountDots, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public IntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of table order: the dots container is slot 3 and the indicator is
        // slot 2, matching the parent's parameter order. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view for later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set until the first executeBindings runs.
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
