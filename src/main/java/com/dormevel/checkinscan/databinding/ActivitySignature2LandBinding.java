/*
 * Holds typed references to the views of the activity_signature_2_land layout, so callers reach
 * them as fields instead of looking each one up by id. Callers get an instance from a static
 * inflate method, which builds the view tree from the layout resource, or from bind, which wraps a
 * tree that already exists. Both paths end in ViewDataBinding, which creates the concrete subclass
 * that fills the fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every call funnels into the overloads marked
 * deprecated.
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
 * Abstract with a protected constructor, so instances come from the factories below; every field
 * is final and keeps pointing at the same view for the life of the binding.
 */
public abstract class ActivitySignature2LandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoDemo;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRetake;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RelativeLayout linearCanvas;

  @NonNull
  public final RelativeLayout linearContainer;

  @NonNull
  public final RelativeLayout linearExtern;

  /**
   * linearNext and linearRetake are typed as the carbon LinearLayout, not the platform one, so
   * code using these fields gets the carbon widget's API.
   */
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

  @NonNull
  public final TextView tvSignHere;

  @NonNull
  public final TextViewSemiBold tvTitle;

  /**
   * Takes each view already located by the subclass and passes _localFieldCount on to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected ActivitySignature2LandBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ActivitySignature2LandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignature2LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree whose root layout params are
    // not resolved against any parent.
    return (ActivitySignature2LandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signature_2_land, null, false, component);
  }

  @NonNull
  public static ActivitySignature2LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignature2LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new tree, and when attachToRoot is true the tree is also
    // added to root.
    return (ActivitySignature2LandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signature_2_land, root, attachToRoot, component);
  }

  public static ActivitySignature2LandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignature2LandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the object ViewDataBinding returns for this layout id is of this type,
    // so the view passed in must come from activity_signature_2_land.
    return (ActivitySignature2LandBinding)ViewDataBinding.bind(component, view, R.layout.activity_signature_2_land);
  }
}
