/*
 * Binds one String variable to a single TextView. setText stores the value, marks bit 0x1 and
 * requests a rebind, and executeBindings later copies it into the view through
 * TextViewBindingAdapter. No observable objects are tracked, so only setText and invalidateAll
 * trigger work.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class CenteredTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView textView;
    private String text;
    private long mDirtyFlags = -1;

    public CenteredTextBinding(DataBindingComponent dataBindingComponent, View root) {
        // Zero observable slots, since the text is a plain String.
        super(dataBindingComponent, root, 0);
        final Object[] bindings = mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CenteredTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_centered_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CenteredTextBinding(bindingComponent, view);
    }

    /**
     * Only variable id 28 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No variables are observed, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textAndroidTextString = null;
        String Text = this.text;

        // Mask 0x3 covers the text bit 0x1 and the invalidate bit 0x2. The first pass after
        // construction therefore writes the text even if setText was never called, passing null.
        if ((dirtyFlags & 0x3L) != 0) {


            textAndroidTextString = Text;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, textAndroidTextString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the pending bits with 0x2, which the 0x3 mask in executeBindings matches.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
