// Stand-in for the component runtime's Label, which no registry serves: a line of text.
package com.google.devtools.simple.runtime.components.android;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends TextComponent<TextView> {
    public Label(Form container) {
        super(container, new TextView(container));
    }

    /** 0 left, 1 centre, 2 right. */
    public void TextAlignment(int alignment) {
        int[] gravities = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
        view.setGravity(gravities[alignment]);
    }
}
