/*
 * Creates a typed view holder for the given parent view group.
 */
package ca.renbetix.cashback.common;

import android.view.ViewGroup;

public abstract class ViewHolderFactory<M> {
    public abstract BaseViewHolder<M> createViewHolder(ViewGroup parent);
}
