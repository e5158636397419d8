/*
 * Declares seventeen typed view handles for activity_signature_2, filled once by one of two
 * concrete subclasses through the protected constructor. Four fields are nullable because each
 * subclass passes null for ids its layout does not include. The static inflate and bind helpers
 * resolve the layout through ViewDataBinding and cast the result to this type, and the overloads
 * without a component use the default one.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewSemiBold;

/**
 * Has no data variables; callers must null-check the four nullable fields, since the subclass in
 * use depends on which layout was inflated.
 */
public abstract class ActivitySignature2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoDemo;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final ImageView ivNext;

  /**
   * Set only by ActivitySignature2BindingLandImpl; the other subclass passes null.
   */
  @Nullable
  public final ImageView ivRetake;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RelativeLayout linearCanvas;

  /**
   * Set only by ActivitySignature2BindingImpl; the Land subclass passes null.
   */
  @Nullable
  public final RelativeLayout linearContainer;

  /**
   * Set only by ActivitySignature2BindingLandImpl; the other subclass passes null.
   */
  @Nullable
  public final RelativeLayout linearExtern;

  @NonNull
  public final carbon.widget.LinearLayout linearNext;

  @NonNull
  public final carbon.widget.LinearLayout linearRetake;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final TextViewSemiBold tvNext;

  @NonNull
  public final TextViewSemiBold tvRetake;

  /**
   * Set only by ActivitySignature2BindingImpl; the Land subclass passes null.
   */
  @Nullable
  public final TextView tvSignHere;

  @NonNull
  public final TextViewSemiBold tvTitle;

  /**
   * Subclasses must pass the views in exactly this order, with null allowed only for the nullable
   * fields.
   */
  protected ActivitySignature2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivLogoDemo, ImageView ivLogoDev, ImageView ivNext,
      ImageView ivRetake, RelativeLayout layoutSign, LinearLayout linearBack,
      RelativeLayout linearCanvas, RelativeLayout linearContainer, RelativeLayout linearExtern,
      carbon.widget.LinearLayout linearNext, carbon.widget.LinearLayout linearRetake, LinearLayout linearSearch,
      TextViewSemiBold tvNext, TextViewSemiBold tvRetake, TextView tvSignHere,
      TextViewSemiBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivLogoDemo = ivLogoDemo;
    this.ivLogoDev = ivLogoDev;
    this.ivNext = ivNext;
    this.ivRetake = ivRetake;
    this.layoutSign = layoutSign;
    this.linearBack = linearBack;
    this.linearCanvas = linearCanvas;
    this.linearContainer = linearContainer;
    this.linearExtern = linearExtern;
    this.linearNext = linearNext;
    this.linearRetake = linearRetake;
    this.linearSearch = linearSearch;
    this.tvNext = tvNext;
    this.tvRetake = tvRetake;
    this.tvSignHere = tvSignHere;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySignature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignature2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the library maps this layout resource to one of the subclasses.
    return (ActivitySignature2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_signature_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied and the view is returned
    // unattached.
    return (ActivitySignature2Binding) ViewDataBinding.inflateInternal(inflater, com.dormevel.checkinscan.R.layout.activity_signature_2, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static ActivitySignature2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignature2Binding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by the layout id, so the view must come from inflating activity_signature_2.
    return (ActivitySignature2Binding)ViewDataBinding.bind(component, view, com.dormevel.checkinscan.R.layout.activity_signature_2);
  }
}
