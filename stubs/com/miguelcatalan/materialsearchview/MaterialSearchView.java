// Stand-in for the MaterialSearchView widget library (not served by any registry): only the members this app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search bar: a FrameLayout holding one EditText. It stays hidden (the bar is GONE) until
 * {@link #showSearch()} opens it (when closed), which also clears the text, so the listener hears
 * {@code onQueryTextChange("")}. Every text change goes to {@code onQueryTextChange}; the IME
 * search/done action (or the Enter key) goes to {@code onQueryTextSubmit}.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText searchText;
    private OnQueryTextListener listener;
    private boolean submitOnClick;
    private int cursorDrawableRes;
    private boolean muteWatcher;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setBackgroundColor(Color.WHITE);
        searchText.setTextColor(Color.BLACK);
        searchText.setVisibility(View.GONE);
        addView(searchText, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null && !muteWatcher) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL && enter) {
                submitQuery();
                return true;
            }
            return false;
        });
    }

    private void submitQuery() {
        String query = searchText.getText().toString();
        if (listener != null && query.trim().length() > 0) {
            // The listener's return value is ignored here and the bar stays open; the
            // MaterialSearchView library closes the search and clears the text when submit returns
            // false.
            listener.onQueryTextSubmit(query);
        }
    }

    /** Sets the text cursor drawable (applied where the platform allows it, API 29+). */
    public void setCursorDrawable(int drawableRes) {
        cursorDrawableRes = drawableRes;
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                searchText.setTextCursorDrawable(drawableRes);
            } catch (RuntimeException ignored) {
                // A missing drawable leaves the default cursor.
            }
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** Remembered only: this stand-in has no suggestion list whose clicks could submit. */
    public void setSubmitOnClick(boolean submit) {
        this.submitOnClick = submit;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the search bar, clears its text (firing onQueryTextChange("")) and focuses it. */
    public void showSearch() {
        // An open search keeps its query.
        if (getVisibility() == View.VISIBLE && searchText.getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        searchText.setVisibility(View.VISIBLE);
        // The change is reported exactly once, even when the text was already empty.
        muteWatcher = true;
        try {
            searchText.setText("");
        } finally {
            muteWatcher = false;
        }
        if (listener != null) {
            listener.onQueryTextChange("");
        }
        searchText.requestFocus();
    }

    /** Clicking the menu item opens the search bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }
}
