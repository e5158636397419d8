/*
 * Gives typed access to the nine views with ids in the client_list layout. It holds the same set
 * as ClientList1Binding plus ivLogoDev and the relativeHeader2 header, each in a non-null final
 * field set by the constructor. The inflate overloads build the tree from R.layout.client_list,
 * and the bind overloads wrap a view already inflated from it. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() to the @Deprecated forms.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class ClientListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearRefresh;

  /**
   * This is the only RelativeLayout field, so the view with this id in client_list must be a
   * RelativeLayout or the subclass cast fails.
   */
  @NonNull
  public final RelativeLayout relativeHeader2;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final TextViewRegular tvInvisible;

  @NonNull
  public final TextViewSemiBold tvTitle;

  @NonNull
  public final TextViewSemiBold tvTitle2;

  /**
   * Parameters follow field order, not slot order; ClientListBindingImpl maps each slot number to
   * its position here.
   */
  protected ClientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivLogoDev, LinearLayout linearBack, LinearLayout linearRefresh,
      RelativeLayout relativeHeader2, RecyclerView rvActivities, TextViewRegular tvInvisible,
      TextViewSemiBold tvTitle, TextViewSemiBold tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivLogoDev = ivLogoDev;
    this.linearBack = linearBack;
    this.linearRefresh = linearRefresh;
    this.relativeHeader2 = relativeHeader2;
    this.rvActivities = rvActivities;
    this.tvInvisible = tvInvisible;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.client_list, so this type never wraps views from
    // client_list1 or client_list_orig.
    return (ClientListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list, root, attachToRoot, component);
  }

  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ClientListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_list, null, false, component);
  }

  public static ClientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientListBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that is not tagged for client_list is not accepted here.
    return (ClientListBinding)ViewDataBinding.bind(component, view, R.layout.client_list);
  }
}
