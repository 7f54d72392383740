/*
 * Binds the browser screen layout to its toolbar, web view, progress bar and navigation buttons as
 * fixed fields. It has no variables, so the rebind pass only clears its flag. mapBindings fills
 * eight slots: the root in slot 0 and the seven id-mapped views in the slots given by the static
 * map.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ca.renbetix.cashback.R;

public class WebBrowserBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each view id is mapped to a slot index, and the constructor's casts read the views back from
     * those indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.navigation_panel, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.forward_btn, 6);
        sViewsWithIds.put(R.id.refresh_btn, 7);
    }

    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final LinearLayout navigationPanel;
    public final ProgressBar progressBar;
    public final ImageButton refreshButton;
    public final Toolbar toolbar;
    public final WebView webView;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public WebBrowserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[5];
        this.forwardButton = (ImageButton) bindings[6];
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.navigationPanel = (LinearLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[3];
        this.refreshButton = (ImageButton) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static WebBrowserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other tag, null included, throws.
        if (!"layout/web_browser_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebBrowserBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observable slots, so no field change ever requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The pass only clears the flags. hasPendingBindings reports pending work just until this
            // runs once.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit this binding uses, which replaces the initial -1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
