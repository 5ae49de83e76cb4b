// Stand-in for the component runtime's base of the components that show a view, which no registry
// serves: the view is added to its form, and Visible, Width and Height act on it.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

public abstract class AndroidViewComponent<V extends View> implements Component {
    protected final Form container;
    protected final V view;

    AndroidViewComponent(Form container, V view) {
        this.container = container;
        this.view = view;
        container.addView(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public V getView() {
        return view;
    }

    public boolean Visible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** -2 (automatic) and -1 (fill the parent) are Android's WRAP_CONTENT and MATCH_PARENT; others are pixels. */
    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
