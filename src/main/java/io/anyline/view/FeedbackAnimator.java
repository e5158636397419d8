/*
 * Runs a one-shot feedback animation by playing five value animators together in one AnimatorSet.
 * Each animator's update listener writes one of three shared fields (alpha, ripple scale, stroke
 * scale) and asks the view to redraw. A drawing class such as RippleCutout reads these fields
 * through the getters on each draw, so it always sees the latest stored value. start only starts
 * the set when it is not already running, and reset cancels it and restores the initial values 0,
 * 0 and 1.
 */
package io.anyline.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

class FeedbackAnimator {

    private AnimatorSet animatorSet;
    /**
     * Written by both the fade-in animator (0 to 300 ms) and the fade-out animator (delayed to 600
     * ms, running 500 ms), so both shape one opacity curve.
     */
    private float alpha = 0;
    private float rippleScale = 0;
    private float strokeScale = 1;

    public FeedbackAnimator(AnylineFeedbackView view) {
        final ValueAnimator alphaAnimation;
        final ValueAnimator alphaFadeAnimation;
        final ValueAnimator rippleSizeAnimation;
        final ValueAnimator strokeAnimation;
        final ValueAnimator waitFinishStuff;

        alphaAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        alphaAnimation.addUpdateListener(animation -> updateAlpha(view, animation));

        alphaFadeAnimation = ValueAnimator.ofFloat(1f, 0f).setDuration(500);
        alphaFadeAnimation.setStartDelay(600);
        alphaFadeAnimation.addUpdateListener(animation -> updateFadeAlpha(view, animation));

        // The ripple grows from 0 to 1 and the stroke thins from 1 to 0.5 over the same 300 to
        // 1100 ms window with the same interpolator, so both change in step.
        rippleSizeAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        rippleSizeAnimation.setStartDelay(300);
        rippleSizeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rippleSizeAnimation.addUpdateListener(animation -> updateRippleScale(view, animation));

        strokeAnimation = ValueAnimator.ofFloat(1f, 0.5f).setDuration(800);
        strokeAnimation.setStartDelay(300);
        strokeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        strokeAnimation.addUpdateListener(animation -> updateStrokeScale(view, animation));

        // This animator runs from 0 to 0 and has no listener, so it changes nothing on screen; its
        // 1100 ms delay plus 1300 ms duration keep the set running until 2400 ms, well after the
        // visible animators end at 1100 ms.
        waitFinishStuff = ValueAnimator.ofInt(0, 0).setDuration(1300);
        waitFinishStuff.setStartDelay(1100);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimation,
                alphaFadeAnimation,
                rippleSizeAnimation,
                strokeAnimation,
                waitFinishStuff);
    }

    private void updateAlpha(AnylineFeedbackView view, ValueAnimator animation) {
        // The cast holds because the animator was built with ofFloat, whose animated values are
        // Float.
        alpha = (float) animation.getAnimatedValue();
        view.postInvalidate();
    }

    private void updateFadeAlpha(AnylineFeedbackView view, ValueAnimator animation) {
        alpha = (float) animation.getAnimatedValue();
        view.postInvalidate();
    }

    private void updateRippleScale(AnylineFeedbackView view, ValueAnimator animation) {
        rippleScale = (float) animation.getAnimatedValue();
        view.postInvalidate();
    }

    private void updateStrokeScale(AnylineFeedbackView view, ValueAnimator animation) {
        strokeScale = (float) animation.getAnimatedValue();
        view.postInvalidate();
    }

    public void start() {
        // Calls made while the set runs are ignored, so the animation only begins again after it
        // has ended or been cancelled.
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public void reset() {
        // Cancelling comes before the fields are restored, so no listener overwrites the reset
        // values afterwards.
        animatorSet.cancel();
        alpha = 0f;
        rippleScale = 0f;
        strokeScale = 1f;
    }
    
    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRippleScale() {
        return rippleScale;
    }

    public float getStrokeScale() {
        return strokeScale;
    }
}
