/*
 * Gives typed access to the views of the check_in_activity layout: a back area, a search area, a
 * RecyclerView, two text views and a carbon LinearLayout. The static inflate methods build the
 * tree from the layout resource, and bind wraps a tree that already exists. Each route reaches
 * ViewDataBinding, which returns the concrete subclass with these fields filled. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class CheckInActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final carbon.widget.LinearLayout linearReadAll;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * The list view for this screen; this binding only exposes it, and its adapter and layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvActivities;

  /**
   * Typed as TextViewRegular, unlike tvReadAll, which is a TextViewSemiBold.
   */
  @NonNull
  public final TextViewRegular tvInvisible;

  @NonNull
  public final TextViewSemiBold tvReadAll;

  /**
   * Each view argument is stored unchanged in its final field, and _localFieldCount goes to
   * ViewDataBinding for tracking observed fields.
   */
  protected CheckInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBack, carbon.widget.LinearLayout linearReadAll, LinearLayout linearSearch,
      RecyclerView rvActivities, TextViewRegular tvInvisible, TextViewSemiBold tvReadAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBack = linearBack;
    this.linearReadAll = linearReadAll;
    this.linearSearch = linearSearch;
    this.rvActivities = rvActivities;
    this.tvInvisible = tvInvisible;
    this.tvReadAll = tvReadAll;
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return (CheckInActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_activity, null, false, component);
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CheckInActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_activity, root, attachToRoot, component);
  }

  public static CheckInActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning this type for R.layout.check_in_activity, so
    // the view must come from that layout.
    return (CheckInActivityBinding)ViewDataBinding.bind(component, view, R.layout.check_in_activity);
  }
}
