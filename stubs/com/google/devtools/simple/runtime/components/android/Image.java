// Stand-in for the component runtime's Image, which no registry serves: a picture from the app's
// assets.
package com.google.devtools.simple.runtime.components.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent<ImageView> {
    private String picture = "";

    public Image(Form container) {
        super(container, new ImageView(container));
    }

    static Drawable loadAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            throw new YailRuntimeError("Unable to load " + path, "Picture");
        }
    }

    public String Picture() {
        return picture;
    }

    public void Picture(String path) {
        view.setImageDrawable(loadAsset(container, path));
        picture = path;
    }
}
