/*
 * Binds the web_view_parte_viajero layout's six views with ids into WebViewParteViajeroBinding.
 * mapBindings walks the root and places each view in the array slot given by the id table, and the
 * private constructor casts those slots to the parent's field types. The dirty-flag word is the
 * only mutable state: the constructor's invalidateAll marks it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class WebViewParteViajeroBindingImpl extends WebViewParteViajeroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the constructor's argument order: header is slot 2 but the
        // first argument, and linearBack is slot 1 but the second.
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.viewTerms, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.linearSignHere, 5);
        sViewsWithIds.put(R.id.tvSignHere, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebViewParteViajeroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the six mapped ids plus slot 0, which holds the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewParteViajeroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.support.checkinscan.utils.TextViewBold) bindings[6]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Resets the flag under the same lock that invalidateAll and hasPendingBindings use, so a
        // check made during a rebind never reads the flag mid-update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
