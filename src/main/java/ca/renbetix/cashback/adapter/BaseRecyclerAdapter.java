/*
 * Adapts a list of items for a RecyclerView and surrounds it with full-width header and footer
 * rows, each produced by a ViewCreator. Adapter positions run headers first, then items, then
 * footers, so every item lookup subtracts headers.size() to reach an item index. A header or
 * footer row reports its creator's hash code as its view type. createHolder asks
 * createHeaderOrFooterView for a view of that type and falls back to the subclass's
 * createItemHolder when none matches. Click callbacks and bindItem receive item indexes, not
 * adapter positions.
 */
package ca.renbetix.cashback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Creators for the rows shown before the items, in order; a creator's index in this list
     * equals its adapter position.
     */
    protected final ArrayList<ViewCreator> headers = new ArrayList<>();
    /**
     * Creators for the rows after the items; index i sits at adapter position headers.size() +
     * items.size() + i.
     */
    protected final ArrayList<ViewCreator> footers = new ArrayList<>();
    protected ItemCountListener countListener;
    protected OnItemClickListener clickListener;
    protected OnItemLongClickListener longClickListener;
    /**
     * The list created in the constructor; setItems clears and refills it in place rather than
     * replacing it.
     */
    protected List<T> items;

    private final boolean stableIds;
    /**
     * Monitor held by setItems while it clears and refills the list.
     */
    private final Object lock = new Object();
    private Context context;

    public BaseRecyclerAdapter(Context context) {
        this.stableIds = true;
        init(context, new ArrayList<>());
    }

    private void init(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    // Header and footer view types are the hash codes of their creators
    private View createHeaderOrFooterView(ViewGroup parent, int viewType) {
        for (ViewCreator creator : headers) {
            if (creator.hashCode() == viewType) {
                View result = creator.createView(parent);
                StaggeredGridLayoutManager.LayoutParams layoutParams;
                // Keeps the creator's width and height when the view already has params, and
                // otherwise fills the parent's width and wraps the content height. Either way the
                // row is set to full span, so it crosses every column of a staggered grid.
                if (result.getLayoutParams() != null) {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(result.getLayoutParams());
                } else {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.setFullSpan(true);
                result.setLayoutParams(layoutParams);
                return result;
            }
        }
        for (ViewCreator creator : footers) {
            if (creator.hashCode() == viewType) {
                View result = creator.createView(parent);
                StaggeredGridLayoutManager.LayoutParams layoutParams;
                if (result.getLayoutParams() != null) {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(result.getLayoutParams());
                } else {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.setFullSpan(true);
                result.setLayoutParams(layoutParams);
                return result;
            }
        }
        // null tells createHolder that the type belongs to an item row.
        return null;
    }

    @Override
    @Deprecated
    public final int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 rows, with the footer at position 7.
        return items.size() + headers.size() + footers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows move.
        return position;
    }

    @Override
    @Deprecated
    public final int getItemViewType(int position) {
        // Header and footer rows report their creator's hash code, which createHeaderOrFooterView
        // matches; item rows report type 0.
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        // Example: with 2 headers and 5 items, position 7 gives 7 - 2 - 5 = 0, the first footer;
        // positions 2 to 6 fall through to type 0.
        if (position - headers.size() - items.size() >= 0) {
            return footers.get(position - headers.size() - items.size()).hashCode();
        }
        return 0;
    }

    public abstract BaseViewHolder createItemHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public final void bindHolder(final BaseViewHolder holder, final int position) {
        // Tags the row view with its adapter position as its id.
        holder.itemView.setId(position);
        // Header and footer rows are handed to their creator's recycleView to refresh. Item rows
        // go to bindItem with the header count removed, so position 3 with 2 headers binds item 1.
        if (headers.size() != 0 && position < headers.size()) {
            headers.get(position).recycleView(holder.itemView);
        } else {
            if (footers.size() != 0 && position - headers.size() - items.size() >= 0) {
                footers.get(position - headers.size() - items.size()).recycleView(holder.itemView);
            } else {
                bindItem(holder, position - headers.size());
            }
        }
    }

    public void setItems(Collection<? extends T> items) {
        // The listener hears the new count before the list changes. It hears 0 for a null
        // collection, even though a null leaves the list and the display untouched.
        if(countListener != null)
            countListener.onItemCountChanged(items == null ? 0 : items.size());
        if (items != null) {
            synchronized (lock) {
                // Copies the elements into the existing list instead of keeping the caller's
                // collection, so later changes to that collection do not reach the adapter.
                this.items.clear();
                this.items.addAll(items);
            }
            // Redraws every row, headers and footers included.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Overridable; position here is an item index, and by default the item at that index is passed
     * to the holder's bind.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public final BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // A non-null view means viewType came from a header or footer creator; those rows get a
        // bare holder with no click handlers.
        View view = createHeaderOrFooterView(parent, viewType);
        if (view != null) {
            viewHolder = new PlainViewHolder(view);
        } else {
            viewHolder = createItemHolder(parent, viewType);
            if (clickListener != null) {
                // The position is read when the click happens, not when the holder is made, so it
                // stays right after rows move. Subtracting the header count turns it into an item
                // index.
                viewHolder.itemView.setOnClickListener(view1 -> clickListener.onItemClick(viewHolder.getAdapterPosition() - headers.size()));
            }
            if (longClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(view1 -> longClickListener.onItemLongClick(viewHolder.getAdapterPosition() - headers.size()));
            }
        }
        return viewHolder;
    }

    /**
     * The result becomes View.OnLongClickListener's return value, where true means the long click
     * was consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called by setItems with the size of the new collection.
     */
    public interface ItemCountListener {
        void onItemCountChanged(int count);
    }
    /**
     * Holder for header and footer rows, which are refreshed through their ViewCreator rather than
     * through bind.
     */
    private class PlainViewHolder extends BaseViewHolder {
        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies one header or footer row: createView builds its view once per holder, and
     * recycleView refreshes it on each bind.
     */
    public interface ViewCreator {
        View createView(ViewGroup parent);

        void recycleView(View view);
    }
}
