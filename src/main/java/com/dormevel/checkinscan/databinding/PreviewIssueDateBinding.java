/*
 * Gives typed access to four views of the preview_issue_date layout. The static inflate methods
 * build a new view tree from R.layout.preview_issue_date, and the bind methods wrap a tree that
 * already exists. Both routes end in ViewDataBinding helpers, which create the concrete subclass;
 * that subclass finds the views and passes them to the protected constructor. From then on,
 * calling code reads the final view fields.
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
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class PreviewIssueDateBinding extends ViewDataBinding {
  /**
   * Each view field points into the tree this binding was made for. The constructor assigns it
   * once, so it keeps that reference for the life of the binding.
   */
  @NonNull
  public final ImageView ivPassport1;

  @NonNull
  public final ImageView ivPassport2;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextViewSemiBold tvTitle;

  /**
   * Subclasses pass the views they found, in this parameter order. The local field count tells the
   * base class how many observable slots to reserve.
   */
  protected PreviewIssueDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPassport1, ImageView ivPassport2, LinearLayout linearBack,
      TextViewSemiBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPassport1 = ivPassport1;
    this.ivPassport2 = ivPassport2;
    this.linearBack = linearBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes no parent, so the root view gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static PreviewIssueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PreviewIssueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewIssueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewIssueDateBinding>inflateInternal(inflater, R.layout.preview_issue_date, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewIssueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewIssueDateBinding>inflateInternal(inflater, R.layout.preview_issue_date, null, false, component);
  }

  /**
   * The view should come from this layout; the layout id tells the lookup which binding to create
   * for it.
   */
  public static PreviewIssueDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewIssueDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewIssueDateBinding)ViewDataBinding.bind(component, view, R.layout.preview_issue_date);
  }
}
