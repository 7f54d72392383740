// Stand-in for the EasyRecyclerView widget library (not served by any registry): only the members this app calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

/**
 * A FrameLayout holding a RecyclerView, a progress view and an empty view; exactly one of the three
 * is shown at a time (showRecycler / showProgress / showEmpty). It starts on the list; setting an
 * adapter does not change which one is shown.
 *
 * <p>The empty view sits in its own container; {@link #getEmptyView()} returns the container's
 * first child. By default that child is a centred TextView made in code. If the XML tag carries an
 * attribute named {@code layout_empty} (for example {@code app:layout_empty="@layout/..."}, when the
 * app declares such an attribute), that layout is inflated instead.
 */
public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final FrameLayout progressContainer;
    private final FrameLayout emptyContainer;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setClipToPadding(false);

        progressContainer = new FrameLayout(context);
        progressContainer.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressContainer.addView(progressBar, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyContainer = new FrameLayout(context);
        emptyContainer.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int emptyLayout = findLayoutAttribute(attrs, "layout_empty");
        if (emptyLayout != 0) {
            setEmptyView(emptyLayout);
        } else {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            emptyContainer.addView(text, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        addView(recyclerView);
        addView(progressContainer);
        addView(emptyContainer);

        showRecycler();
    }

    /** Resource id of the attribute with the given local name, or 0 when the tag has none. */
    private static int findLayoutAttribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Unlike the library, this registers no data observer and does not show the list, so an
        // empty adapter never brings up the empty view by itself.
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /** The current empty view: the first child of the empty container (null if it has none). */
    public View getEmptyView() {
        return emptyContainer.getChildCount() > 0 ? emptyContainer.getChildAt(0) : null;
    }

    /** Replaces the empty view with the given layout, inflated into the empty container. */
    public void setEmptyView(int emptyLayoutRes) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyLayoutRes, emptyContainer);
    }

    public void showProgress() {
        show(progressContainer);
    }

    public void showEmpty() {
        show(emptyContainer);
    }

    public void showRecycler() {
        show(recyclerView);
    }

    private void show(View shown) {
        recyclerView.setVisibility(shown == recyclerView ? View.VISIBLE : View.INVISIBLE);
        progressContainer.setVisibility(shown == progressContainer ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(shown == emptyContainer ? View.VISIBLE : View.GONE);
    }
}
