// Stand-in for the LoadToast progress-toast library (not served by any registry): only the members this app calls.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A small progress toast: a pill-shaped TextView added on top of the activity's content
 * ({@code android.R.id.content}) when the Context is (or wraps) an Activity; otherwise it only
 * keeps its state. {@link #show()} shows the in-progress state, {@link #success()} the success
 * state (it stays up until the activity goes away), {@link #error()} the failure state, which
 * dismisses itself after {@link #ERROR_DISMISS_MILLIS}; {@link #hide()} takes it away at once.
 *
 * <p>Test hooks: {@link #getState()}, {@link #isShowing()}, {@link #getLatest()}; the view carries
 * the tag {@link #VIEW_TAG}.
 */
public class LoadToast {

    public static final String STATE_HIDDEN = "hidden";
    public static final String STATE_PROGRESS = "progress";
    public static final String STATE_SUCCESS = "success";
    public static final String STATE_ERROR = "error";

    /** Tag of the toast's view, to find it in the activity's view tree. */
    public static final String VIEW_TAG = "LoadToast";

    static final long ERROR_DISMISS_MILLIS = 1000;

    private static WeakReference<LoadToast> latest = new WeakReference<>(null);

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;
    private TextView view;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.DKGRAY;
    private int progressColor = Color.WHITE;
    private String state = STATE_HIDDEN;

    public LoadToast(Context context) {
        this.activity = findActivity(context);
        latest = new WeakReference<>(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public LoadToast setTextColor(int color) {
        textColor = color;
        render();
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        backgroundColor = color;
        render();
        return this;
    }

    public LoadToast setProgressColor(int color) {
        progressColor = color;
        render();
        return this;
    }

    /** Shows the in-progress state. */
    public void show() {
        setState(STATE_PROGRESS);
    }

    /** Shows the success state; it stays visible. */
    public void success() {
        // Here success stays up until the activity goes away; the LoadToast library slides the
        // toast away after a short delay, as it does after error.
        setState(STATE_SUCCESS);
    }

    /** Shows the failure state, then dismisses itself. */
    public void error() {
        setState(STATE_ERROR);
        handler.postDelayed(dismiss, ERROR_DISMISS_MILLIS);
    }

    /** Hides the toast at once, whatever its state. */
    public void hide() {
        handler.removeCallbacks(dismiss);
        dismiss();
    }

    private void setState(String newState) {
        latest = new WeakReference<>(this);
        handler.removeCallbacks(dismiss);
        state = newState;
        attach();
        render();
    }

    private void dismiss() {
        state = STATE_HIDDEN;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void attach() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (view == null) {
            view = new TextView(activity);
            view.setTag(VIEW_TAG);
            view.setGravity(Gravity.CENTER);
            int pad = dp(12);
            view.setPadding(pad, pad / 2, pad, pad / 2);
        }
        if (view.getParent() != content) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = dp(24);
            content.addView(view, params);
        }
        view.bringToFront();
        view.setVisibility(View.VISIBLE);
    }

    private void render() {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(20));
        view.setBackground(background);
        if (STATE_SUCCESS.equals(state)) {
            view.setTextColor(textColor);
            view.setText("\u2713");
        } else if (STATE_ERROR.equals(state)) {
            view.setTextColor(textColor);
            view.setText("\u2715");
        } else {
            view.setTextColor(progressColor);
            view.setText("\u2026");
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /** Test hook: one of STATE_HIDDEN, STATE_PROGRESS, STATE_SUCCESS, STATE_ERROR. */
    public String getState() {
        return state;
    }

    /** Test hook: whether the toast's view is attached and visible. */
    public boolean isShowing() {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    /** Test hook: the LoadToast most recently created or used in this process (null if none). */
    public static LoadToast getLatest() {
        return latest.get();
    }
}
