/*
 * Fills BaseRecyclerAdapter's item rows with holders from a ViewHolderFactory, so a list needs no
 * adapter subclass of its own.
 */
package ca.renbetix.cashback.adapter;

import android.content.Context;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;

public class FactoryRecyclerAdapter<M> extends BaseRecyclerAdapter<M> {

	private final ViewHolderFactory<M> factory;

	public FactoryRecyclerAdapter(Context context, ViewHolderFactory<M> factory) {
		super(context);
		this.factory = factory;
	}

	@Override
	public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
		// Every item row gets the same kind of holder; viewType is not used.
		return factory.createViewHolder(parent);
	}
}
