// Stand-in for the component runtime's base of the components that show text (Label, Button), which
// no registry serves.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextComponent<V extends TextView> extends AndroidViewComponent<V> {
    TextComponent(Form container, V view) {
        super(container, view);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /** In scaled points (sp). */
    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    /** An ARGB colour: 4294901760 (0xFFFF0000) is red. */
    public void TextColor(int argb) {
        view.setTextColor(argb);
    }
}
