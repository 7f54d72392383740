/*
 * Shows a map of header view models to lists of item view models as sectioned rows, with layouts
 * inflated from subclass resources and bound through data binding. The parent
 * SectionedRecyclerAdapter turns adapter positions into section and item indexes. This class
 * resolves a section index by its place in the map's iteration order, using keys for headers and
 * values for items. Header and item holders are told apart by the parent's default header type,
 * -2.
 */
package ca.renbetix.cashback.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class MapSectionedAdapter<HEADER_VIEWMODEL, ITEM_VIEWMODEL> extends SectionedRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Gson's LinkedTreeMap iterates in insertion order, which fixes the order of the sections.
     */
    protected Map<HEADER_VIEWMODEL, List<ITEM_VIEWMODEL>> sections = new com.google.gson.internal.LinkedTreeMap<>();

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int sectionPosition, int itemPosition, int absoluteItemPosition) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // keySet and values of one map iterate in the same order, so index 1 reaches the second
        // key here and that key's list in getSectionSize.
        List<ITEM_VIEWMODEL> items = sections.get(sections.keySet().toArray()[sectionPosition]);
        itemHolder.binding.setVariable(getBindingVariable(), items.get(itemPosition));
    }

    // Data binding variable id the view models are bound to
    protected int getBindingVariable() {
        return 31;
    }

    protected abstract int getHeaderLayoutRes();

    protected abstract int getItemLayoutRes();

    public void setSections(Map<HEADER_VIEWMODEL, List<ITEM_VIEWMODEL>> sections) {
        // Keeps the caller's map itself; an equal map causes no refresh.
        if (!sections.equals(this.sections)) {
            this.sections = sections;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Matches the parent's getHeaderType default. A subclass that changes that type must
        // change this test too, or headers would be inflated with the item layout.
        int layout = viewType == -2 ? getHeaderLayoutRes() : getItemLayoutRes();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return viewType == -2 ? new HeaderViewHolder(view) : new ItemViewHolder(view);
    }

    @Override
    public int getSectionSize(int sectionPosition) {
        return ((List) sections.values().toArray()[sectionPosition]).size();
    }

    @Override
    public void bindSectionHeader(RecyclerView.ViewHolder holder, int sectionPosition) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.binding.setVariable(getBindingVariable(), sections.keySet().toArray()[sectionPosition]);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // bind attaches the binding generated for the inflated layout, which setVariable later
            // fills.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
