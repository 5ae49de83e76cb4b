// Stand-in for the component runtime's Form, which no registry serves: the Activity of a screen. It
// lays out a vertical screen for its components, builds itself through $define() and then raises
// its Initialize event.
package com.google.devtools.simple.runtime.components.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout layout;
    private String icon = "";

    /** The form being built or shown, which the runtime works on. */
    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        runtime.setThisForm();
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** Creates the form's components and sets their properties. */
    public abstract void $define() throws Throwable;

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    void addView(View view) {
        layout.addView(view);
    }

    /** The components here need no step after their properties are set. */
    public void callInitialize(Object component) {}

    public boolean toastAllowed() {
        return !isFinishing();
    }

    public String Icon() {
        return icon;
    }

    /** Shows the picture of the app's assets on the action bar. */
    public void Icon(String path) {
        icon = path;
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setIcon(Image.loadAsset(this, path));
        }
    }

    public String ScreenOrientation() {
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "portrait";
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "landscape";
            default:
                return "unspecified";
        }
    }

    public void ScreenOrientation(String orientation) {
        switch (orientation) {
            case "portrait":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public void Title(String title) {
        setTitle(title);
    }
}
