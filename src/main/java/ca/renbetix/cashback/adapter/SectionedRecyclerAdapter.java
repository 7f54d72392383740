/*
 * Lays out a list as sections, each a header row followed by its items, for subclasses that supply
 * only section counts, sizes and binding. getItemCount rebuilds the map from header positions to
 * section indexes. isSectionHeader, resolveSection, getItemViewType and onBindViewHolder all read
 * that map, so they rely on getItemCount having run since the data last changed. Headers are made
 * to span every column in grid and staggered grid layouts.
 */
package ca.renbetix.cashback.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class SectionedRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Maps the adapter position of each shown header to its section index. ArrayMap keeps these
     * Integer keys in ascending order, because it sorts by hash and an Integer hashes to its own
     * value.
     */
    private final ArrayMap<Integer, Integer> headerPositions = new ArrayMap<>();
    /**
     * When false, a section of size 0 gets no header and takes no rows.
     */
    private boolean showEmptySections;

    // Returns {section, index within the section} for an adapter position
    private int[] resolveSection(int position) {
        // Scans for the last header before position. With headers at 0 and 3, position 4 ends on 3
        // and returns {1, 0}; position 2 breaks at 3 and returns {0, 1}.
        synchronized (headerPositions) {
            Integer prevPosition = -1;
            for (Integer headerPosition : headerPositions.keySet()) {
                if (position <= headerPosition) {
                    break;
                } else {
                    prevPosition = headerPosition;
                }
            }
            return new int[]{headerPositions.get(prevPosition), position - prevPosition - 1};
        }
    }

    @Override
    public final int getItemCount() {
        // Cleared and refilled on every call, so the header map always matches the latest section
        // sizes.
        headerPositions.clear();
        int total = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getSectionSize(section);
            if (showEmptySections || size > 0) {
                headerPositions.put(total, section);
                // Each shown section takes its items plus one header row; sizes 2 and 3 put
                // headers at 0 and 3 and give a total of 7.
                total += size + 1;
            }
        }
        return total;
    }

    public abstract int getSectionCount();

    public abstract int getSectionSize(int sectionPosition);

    public abstract void bindItemView(VH viewHolder, int sectionPosition, int itemPosition, int absoluteItemPosition);

    public abstract void bindSectionHeader(VH viewHolder, int sectionPosition);

    @Override
    @Deprecated
    public final void onBindViewHolder(VH viewHolder, int position) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        // Only staggered grid params carry a full-span flag; any other params, a grid's included,
        // are left unchanged, and a grid spans headers through the lookup set when attached.
        if (viewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        }
        // Section headers span all columns, items do not
        if (isSectionHeader(position)) {
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
            // Looks up the section index stored for this header position.
            bindSectionHeader(viewHolder, headerPositions.get(position));
        } else {
            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
            }
            int[] sectionPosition = resolveSection(position);
            // Subtracts one header per section up to this one. Position 4 in section 1 gives 4 - 2
            // = 2, the third item overall.
            int absoluteItemPosition = position - (sectionPosition[0] + 1);
            bindItemView(viewHolder, sectionPosition[0], sectionPosition[1], absoluteItemPosition);
        }
        if (layoutParams != null) {
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Grid layouts use span sizes instead of layout params, so headers get the full span count
        // and items one column each.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSectionHeader(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Binding with payloads goes through the parent, which calls the two-argument
        // onBindViewHolder above.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    @Deprecated
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // Header rows default to type -2 and item rows to -1, unless a subclass overrides
            // getHeaderType or getSectionItemViewType.
            return getHeaderType(headerPositions.get(position));
        }
        int[] sectionPosition = resolveSection(position);
        int absoluteItemPosition = position - (sectionPosition[0] + 1);
        return getSectionItemViewType(sectionPosition[0], sectionPosition[1], absoluteItemPosition);
    }

    public int getSectionItemViewType(int sectionPosition, int itemPosition, int absoluteItemPosition) {
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        // True only for positions recorded by the last getItemCount call.
        return headerPositions.get(position) != null;
    }

    public int getHeaderType(int sectionPosition) {
        return -2;
    }
}
