/*
 * Gives typed access to the views of the forgot_password layout, through static factories that
 * inflate it or bind to a tree already built from it. All overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.forgot_password and cast the result to
 * this type. The concrete subclass resolves the views and passes them to the protected
 * constructor, which stores them after handing the component, root and field count to the
 * superclass.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final carbon.widget.LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final LinearLayout linearRememberMe;

  @NonNull
  public final TextViewSemiBold tvMessage;

  @NonNull
  public final TextViewRegular tvResetPassword;

  /**
   * Views come in ordered by field name; a subclass must supply each one in its own slot, because
   * the stored fields follow the parameter order exactly.
   */
  protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etEmail, EditText etPassword, LinearLayout linearBack,
      LinearLayout linearEmail, carbon.widget.LinearLayout linearLogin, LinearLayout linearPassword,
      LinearLayout linearRememberMe, TextViewSemiBold tvMessage,
      TextViewRegular tvResetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.linearBack = linearBack;
    this.linearEmail = linearEmail;
    this.linearLogin = linearLogin;
    this.linearPassword = linearPassword;
    this.linearRememberMe = linearRememberMe;
    this.tvMessage = tvMessage;
    this.tvResetPassword = tvResetPassword;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout parameters and, when
   * attachToRoot is true, also receives the new tree.
   */
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Succeeds only when inflateInternal returns a ForgotPasswordBinding for this layout id;
    // otherwise the cast throws ClassCastException.
    return (ForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is left detached and its root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password, null, false, component);
  }

  /**
   * Reuses a view already inflated from forgot_password, so no new views are created.
   */
  public static ForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgotPasswordBinding)bind(component, view, R.layout.forgot_password);
  }
}
