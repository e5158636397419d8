/*
 * Exposes typed, non-null handles to the views of R.layout.tutorial_lite: an image, two linear
 * layouts, three regular text views and a bold text view. Static inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads go through ViewDataBinding.bind for that
 * layout id. DataBindingUtil.getDefaultComponent() is filled in when no component is passed. The
 * constructor stores the views that a concrete subclass maps from the inflated tree.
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

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

public abstract class TutorialLiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPagerItem;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final carbon.widget.LinearLayout linearNext;

  @NonNull
  public final TextViewRegular tutorial2A;

  @NonNull
  public final TextViewRegular tutorial2B;

  @NonNull
  public final TextViewRegular tutorial2C;

  @NonNull
  public final TextViewBold tvNext;

  /**
   * The seven views must be passed in this declared order, and each is assigned to the matching
   * final field.
   */
  protected TutorialLiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPagerItem, LinearLayout linear2, carbon.widget.LinearLayout linearNext,
      TextViewRegular tutorial2A, TextViewRegular tutorial2B, TextViewRegular tutorial2C,
      TextViewBold tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPagerItem = imgPagerItem;
    this.linear2 = linear2;
    this.linearNext = linearNext;
    this.tutorial2A = tutorial2A;
    this.tutorial2B = tutorial2B;
    this.tutorial2C = tutorial2C;
    this.tvNext = tvNext;
  }

  @NonNull
  public static TutorialLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated root
    // view.
    return (TutorialLiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_lite, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is returned detached.
    return (TutorialLiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_lite, null, false, component);
  }

  public static TutorialLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialLiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Produces the binding for a view already inflated from tutorial_lite, cast to this type.
    return (TutorialLiteBinding)ViewDataBinding.bind(component, view, R.layout.tutorial_lite);
  }
}
