/*
 * A search bar made of a single-line EditText inside a LinearLayout with a search background. It
 * exposes the field's text, its text changes and its editor actions. The IME action is search, so
 * the keyboard shows a search key, and pressing it reaches the editor action listener. Disabling
 * affects only the inner field, and the layout then intercepts every touch, so the whole bar acts
 * as one tappable area.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;

/**
 * The search bar: one line of keyword input that confirms with the keyboard's search key.
 */
public class SearchView extends LinearLayout {

    private EditText editText;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.search_bg);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(R.string.search_hint);
        // Cleared so that only the bar's own background shows behind the text.
        editText.setBackground(null);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSearchTextChangeListener(SearchTextChangeListener listener) {
        // Each call adds another watcher instead of replacing the earlier one, so every registered
        // listener hears each change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including text set through setSearchText.
                listener.onSearchTextChanged(s);
            }
        });
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public String getSearchText() {
        return editText.getText().toString();
    }

    public void setSearchText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character; for example, five characters put it at index
        // 5.
        editText.setSelection(editText.length());
    }

    /**
     * Disabling turns off typing only: the bar then takes the touches itself, so it works as a
     * button (the home page's entry to the search screen).
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The layout's own enabled state is not changed here; only typing is switched off.
        editText.setEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the field is disabled, every touch is taken here before reaching the field; while
        // it is enabled, the field gets the touches.
        return !editText.isEnabled();
    }

    public interface SearchTextChangeListener {
        void onSearchTextChanged(CharSequence text);
    }
}
