package ca.renbetix.cashback.common;

import android.b.a_2;

/**
 * Called by ViewModelCache only when no fresh cached instance exists.
 */
public interface ViewModelFactory<T extends a_2> {
    T create();
}
