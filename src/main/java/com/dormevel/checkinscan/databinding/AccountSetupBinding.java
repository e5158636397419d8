/*
 * Declares the typed view handles for the account_setup layout as seven public final fields, set
 * once through the protected constructor by a concrete subclass. The static inflate and bind
 * helpers pass the layout resource to ViewDataBinding, which returns the concrete binding that
 * they cast to this type. The overloads without a component argument use DataBindingUtil's default
 * component.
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

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

/**
 * Has no data variables, so it only gives typed access to views that carry ids in the layout.
 */
public abstract class AccountSetupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final carbon.widget.LinearLayout linearGoToLogin;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final TextViewRegular tvGuestsAndProperty;

  @NonNull
  public final TextViewBold tvPercentage;

  @NonNull
  public final TextViewBold tvStartCheckIn;

  /**
   * Subclasses must pass the views in this exact parameter order. _localFieldCount is the number
   * of observed fields the binding tracks.
   */
  protected AccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBack, LinearLayout linearBar, carbon.widget.LinearLayout linearGoToLogin,
      LinearLayout linearSearch, TextViewRegular tvGuestsAndProperty, TextViewBold tvPercentage,
      TextViewBold tvStartCheckIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBack = linearBack;
    this.linearBar = linearBar;
    this.linearGoToLogin = linearGoToLogin;
    this.linearSearch = linearSearch;
    this.tvGuestsAndProperty = tvGuestsAndProperty;
    this.tvPercentage = tvPercentage;
    this.tvStartCheckIn = tvStartCheckIn;
  }

  /**
   * Inflates with the default component, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static AccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the library maps R.layout.account_setup to a subclass of this
    // type.
    return (AccountSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_setup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout parameters from a parent are not applied.
    return (AccountSetupBinding) ViewDataBinding.inflateInternal(inflater, com.dormevel.checkinscan.R.layout.account_setup, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static AccountSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an account_setup inflation, since the lookup is keyed by that
    // layout id.
    return (AccountSetupBinding)ViewDataBinding.bind(component, view, com.dormevel.checkinscan.R.layout.account_setup);
  }
}
