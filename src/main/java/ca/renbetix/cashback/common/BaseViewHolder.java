/*
 * RecyclerView holder base whose bind does nothing until a subclass fills the views from its
 * model.
 */
package ca.renbetix.cashback.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(M model) {

    }
}
