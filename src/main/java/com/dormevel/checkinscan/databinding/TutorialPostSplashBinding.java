/*
 * Declares the binding for the tutorial_post_splash layout, exposing its pager, indicator
 * container and dot strip as final fields that a subclass constructor sets once. The static bind
 * and inflate methods end in ViewDataBinding.bind or inflateInternal with
 * R.layout.tutorial_post_splash and cast the result to this type. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class TutorialPostSplashBinding extends ViewDataBinding {

	@NonNull
	public final ViewPager pagerHome;

	@NonNull
	public final LinearLayout viewPagerCountDots;

	@NonNull
	public final RelativeLayout viewPagerIndicator;

	protected TutorialPostSplashBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		ViewPager pagerHome,
		LinearLayout viewPagerCountDots,
		RelativeLayout viewPagerIndicator
	) {
		// localFieldCount is the number of observed fields the subclass tracks; the implementation
		// passes 0.
		super(bindingComponent, root, localFieldCount);
		this.pagerHome = pagerHome;
		this.viewPagerCountDots = viewPagerCountDots;
		this.viewPagerIndicator = viewPagerIndicator;
	}

	public static TutorialPostSplashBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static TutorialPostSplashBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root,
		boolean attachToRoot
	) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TutorialPostSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (TutorialPostSplashBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tutorial_post_splash);
	}

	@Deprecated
	@NonNull
	public static TutorialPostSplashBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root,
		boolean attachToRoot,
		@Nullable Object bindingComponent
	) {
		// LayoutInflater uses root for the new root view's layout parameters and adds the view to
		// it only when attachToRoot is true.
		return (TutorialPostSplashBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.tutorial_post_splash,
			root,
			attachToRoot,
			bindingComponent
		);
	}

	@NonNull
	public static TutorialPostSplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static TutorialPostSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes no parent and false, so the layout is inflated detached and the caller must add
		// the binding's root view itself.
		return (TutorialPostSplashBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.tutorial_post_splash,
			null,
			false,
			bindingComponent
		);
	}
}
