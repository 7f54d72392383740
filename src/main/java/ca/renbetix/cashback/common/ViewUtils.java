/*
 * Static helpers for click handlers, visibility, and the loading, empty or content state of an
 * EasyRecyclerView.
 */
package ca.renbetix.cashback.common;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ViewUtils {
    public static void setOnClick(View view, Runnable then) {
        // A null runnable removes the click listener.
        view.setOnClickListener(then == null ? null : v -> then.run());
    }

    public static void setVisible(View view, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEmptyText(EasyRecyclerView recyclerView, int id) {
        // Zero means no string resource and leaves the current text; the empty view must be a
        // TextView.
        if (id != 0) {
            TextView emptyView = (TextView) recyclerView.getEmptyView();
            emptyView.setText(id);
        }
    }

    public static void setState(EasyRecyclerView recyclerView, boolean isLoading, boolean isEmpty) {
        // Loading wins: when isLoading is true, progress shows whatever isEmpty is.
        if (isLoading) {
            recyclerView.showProgress();
        } else if (isEmpty) {
            recyclerView.showEmpty();
        } else {
            recyclerView.showRecycler();
        }
    }

    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
