/*
 * Holds typed references to a ViewPager, a LinearLayout and a RelativeLayout from
 * R.layout.introduction and offers static factories that inflate that layout or bind to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.introduction, and the overloads without a component fill it
 * in from DataBindingUtil.getDefaultComponent. The concrete subclass passes the looked-up views to
 * the protected constructor, which stores them in public final fields.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormevel.checkinscan.R;

public abstract class IntroductionBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pagerHome;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  /**
   * Parameters follow field order: the pager, then the dots container, then the indicator.
   */
  protected IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pagerHome, LinearLayout viewPagerCountDots, RelativeLayout viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerHome = pagerHome;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout params without
    // receiving the view.
    return (IntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.introduction, root, attachToRoot, component);
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return (IntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.introduction, null, false, component);
  }

  public static IntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of an inflation of R.layout.introduction for the cast to hold.
    return (IntroductionBinding)ViewDataBinding.bind(component, view, R.layout.introduction);
  }
}
