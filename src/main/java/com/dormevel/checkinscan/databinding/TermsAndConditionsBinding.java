/*
 * Holds typed handles to the terms screen's header, back row, text view and WebView, and supplies
 * the static factories that create a binding for R.layout.terms_and_conditions. Inflate overloads
 * route to ViewDataBinding.inflateInternal and bind overloads route to ViewDataBinding.bind. The
 * component-free variants supply DataBindingUtil.getDefaultComponent(). A concrete subclass maps
 * the inflated views and passes them to the constructor, which only stores them.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextViewSemiBold header;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView viewTerms;

  /**
   * The parameter order is header, linearBack, tvContent, viewTerms, and a subclass must pass its
   * mapped views in that order.
   */
  protected TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewSemiBold header, LinearLayout linearBack, TextView tvContent, WebView viewTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.linearBack = linearBack;
    this.tvContent = tvContent;
    this.viewTerms = viewTerms;
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as a child.
    return (TermsAndConditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TermsAndConditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.terms_and_conditions, null, false, component);
  }

  public static TermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the library returns for this view and layout id to this type.
    return (TermsAndConditionsBinding)ViewDataBinding.bind(component, view, R.layout.terms_and_conditions);
  }
}
