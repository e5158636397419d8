/*
 * Fills ClientListBinding's fields from a view tree and keeps an empty binding cycle. mapBindings
 * walks the tree into a ten-slot array, with slot 0 for the root and slots 1 to 9 from
 * sViewsWithIds. The private constructor casts those slots by index into the parent's constructor
 * arguments; for example, ivLogo is slot 6 and ivLogoDev is slot 2. mDirtyFlags, locked on this,
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class ClientListBindingImpl extends ClientListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.ivLogoDev, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.linearRefresh, 4);
        sViewsWithIds.put(R.id.relativeHeader2, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.tvTitle2, 7);
        sViewsWithIds.put(R.id.tvInvisible, 8);
        sViewsWithIds.put(R.id.rvActivities, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClientListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is root slot 0 plus nine id slots; a new id needs both a slot below this count and a
        // matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ClientListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[8]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[3]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root; setRootTag then stores this binding so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a pending pass, which requestRebind schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit in use. hasPendingBindings is true until executeBindings() clears it.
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
        // This class has no variable fields, so nothing is stored and every id returns true.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
