/*
 * Gives typed access to the five views with ids in the client_list_orig layout: back and refresh
 * rows, the rvActivities list and two text views, with no logo fields. The inflate overloads build
 * the tree from R.layout.client_list_orig, and the bind overloads wrap a view already inflated
 * from it. Both go through ViewDataBinding and cast the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the @Deprecated forms.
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

public abstract class ClientListOrigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearRefresh;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final TextViewRegular tvInvisible;

  @NonNull
  public final TextViewSemiBold tvTitle;

  /**
   * Fields are assigned once here and, being final, never change after construction.
   */
  protected ClientListOrigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBack, LinearLayout linearRefresh, RecyclerView rvActivities,
      TextViewRegular tvInvisible, TextViewSemiBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBack = linearBack;
    this.linearRefresh = linearRefresh;
    this.rvActivities = rvActivities;
    this.tvInvisible = tvInvisible;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ClientListOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientListOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding produced for this layout is a ClientListOrigBinding.
    return (ClientListOrigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list_orig, root, attachToRoot, component);
  }

  @NonNull
  public static ClientListOrigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientListOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters.
    return (ClientListOrigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list_orig, null, false, component);
  }

  public static ClientListOrigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientListOrigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must mark it as inflated from client_list_orig, or it is not accepted.
    return (ClientListOrigBinding)ViewDataBinding.bind(component, view, R.layout.client_list_orig);
  }
}
