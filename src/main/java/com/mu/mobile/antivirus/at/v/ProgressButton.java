/*
 * A TextView used as the tools' action button. Both constructors centre the text, and setBtnTitle
 * only sets the text.
 */
package com.mu.mobile.antivirus.at.v;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The action button of the tool screens: a centred title.
 */
public class ProgressButton extends AppCompatTextView {

    public ProgressButton(Context context) {
        // Chaining to the two-argument constructor keeps the centring in one place.
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setBtnTitle(String title) {
        setText(title);
    }
}
