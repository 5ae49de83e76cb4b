// Stand-in for the component runtime's Button, which no registry serves: a tap raises Click.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Button extends TextComponent<android.widget.Button> {
    public Button(Form container) {
        super(container, new android.widget.Button(container));
        view.setOnClickListener(tapped -> EventDispatcher.dispatchEvent(this, "Click"));
    }
}
