/*
 * Gives typed access to the seven views with ids in the client_list1 layout: a logo, back and
 * refresh rows, the rvActivities list and three text views. Each view is held in a non-null final
 * field that the constructor sets once. The inflate overloads build the tree from
 * R.layout.client_list1, and the bind overloads wrap a view already inflated from it, all through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * @Deprecated forms that take one.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class ClientList1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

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

  @NonNull
  public final TextViewSemiBold tvTitle2;

  /**
   * _localFieldCount goes to ViewDataBinding; ClientList1BindingImpl passes 0 because it observes
   * no fields.
   */
  protected ClientList1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout linearBack, LinearLayout linearRefresh,
      RecyclerView rvActivities, TextViewRegular tvInvisible, TextViewSemiBold tvTitle,
      TextViewSemiBold tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.linearBack = linearBack;
    this.linearRefresh = linearRefresh;
    this.rvActivities = rvActivities;
    this.tvInvisible = tvInvisible;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ClientList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ClientList1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list1, root, attachToRoot, component);
  }

  @NonNull
  public static ClientList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached and the caller must add it to a
    // parent.
    return (ClientList1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list1, null, false, component);
  }

  public static ClientList1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientList1Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding only for a view whose tag marks it as inflated from client_list1.
    return (ClientList1Binding)ViewDataBinding.bind(component, view, R.layout.client_list1);
  }
}
