/*
 * Builds a new view model when ViewModelCache has no fresh one.
 */
package ca.renbetix.cashback.common;

import android.databinding.BaseObservable;

public interface ViewModelFactory<T extends BaseObservable> {
    T create();
}
