/*
 * Holds typed references to the views of the sign-up layout, including Material TextInputLayout
 * and TextInputEditText pairs, two check boxes and several LinearLayouts. Static factories inflate
 * R.layout.sign_up or bind to an existing view. Each factory ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * accept one, so both paths produce the same kind of binding.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class SignUpBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor, so callers read them directly and
   * cannot replace a view reference.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final CheckBox cbExpressConsent;

  @NonNull
  public final LinearLayout countlin;

  @NonNull
  public final TextViewRegular countryCode1;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextInputEditText etContact;

  @NonNull
  public final TextInputLayout etContactLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputEditText etInviteCode;

  @NonNull
  public final TextInputLayout etInviteCodeLayout;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout etNameLayout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Two LinearLayout classes are used here: carbon.widget.LinearLayout for linearChooseLanguage
   * and linearSignUp, and android.widget.LinearLayout for the rest. Changing the widget used in
   * the layout therefore also means changing the field and parameter type.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearChooseLanguage;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearExpressConsent;


  @NonNull
  public final LinearLayout linearInviteCode;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearPhoneWhole;

  @NonNull
  public final carbon.widget.LinearLayout linearSignUp;

  @NonNull
  public final LinearLayout linearTermsAndConditions;

  @NonNull
  public final LinearLayout relativeNationality;

  @NonNull
  public final TextViewRegular tvExpressConsent;

  @NonNull
  public final TextViewSemiBold tvLanguage;

  @NonNull
  public final TextViewBold tvSignUp;

  @NonNull
  public final TextViewRegular tvTermsAndConditions;

  /**
   * Stores each argument unchanged in the field of the same name. Many parameters share a type,
   * such as the four TextInputEditTexts, the four TextInputLayouts and the run of LinearLayouts,
   * so an argument passed in the wrong position compiles but binds the wrong view.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb,
      CheckBox cbExpressConsent, LinearLayout countlin,
      TextViewRegular countryCode1, LinearLayout countryCodeLayout,
      TextInputEditText etContact, TextInputLayout etContactLayout,
      TextInputEditText etEmail, TextInputLayout etEmailLayout,
      TextInputEditText etInviteCode, TextInputLayout etInviteCodeLayout,
      TextInputEditText etName, TextInputLayout etNameLayout, ImageView flag, ImageView ivLogoDev,
      LinearLayout linearBack, carbon.widget.LinearLayout linearChooseLanguage,
      LinearLayout linearEmail, LinearLayout linearExpressConsent, LinearLayout linearInviteCode,
      LinearLayout linearName, LinearLayout linearPhone, LinearLayout linearPhoneWhole,
      carbon.widget.LinearLayout linearSignUp, LinearLayout linearTermsAndConditions,
      LinearLayout relativeNationality, TextViewRegular tvExpressConsent,
      TextViewSemiBold tvLanguage, TextViewBold tvSignUp, TextViewRegular tvTermsAndConditions) {
    // Registers the root and local field count with ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.cbExpressConsent = cbExpressConsent;
    this.countlin = countlin;
    this.countryCode1 = countryCode1;
    this.countryCodeLayout = countryCodeLayout;
    this.etContact = etContact;
    this.etContactLayout = etContactLayout;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etInviteCode = etInviteCode;
    this.etInviteCodeLayout = etInviteCodeLayout;
    this.etName = etName;
    this.etNameLayout = etNameLayout;
    this.flag = flag;
    this.ivLogoDev = ivLogoDev;
    this.linearBack = linearBack;
    this.linearChooseLanguage = linearChooseLanguage;
    this.linearEmail = linearEmail;
    this.linearExpressConsent = linearExpressConsent;
    this.linearInviteCode = linearInviteCode;
    this.linearName = linearName;
    this.linearPhone = linearPhone;
    this.linearPhoneWhole = linearPhoneWhole;
    this.linearSignUp = linearSignUp;
    this.linearTermsAndConditions = linearTermsAndConditions;
    this.relativeNationality = relativeNationality;
    this.tvExpressConsent = tvExpressConsent;
    this.tvLanguage = tvLanguage;
    this.tvSignUp = tvSignUp;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Binds a view already inflated from sign_up instead of inflating a new tree.
   */
  public static SignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.sign_up is a SignUpBinding.
    return (SignUpBinding)ViewDataBinding.bind(component, view, R.layout.sign_up);
  }

  @Deprecated
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what gives the single-argument inflate its detached result.
    return (SignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_up, null, false, component);
  }
}
