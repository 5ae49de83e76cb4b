// Stand-in for the component runtime's Sound, which no registry serves: plays a sound of the app's
// assets with the platform's MediaPlayer, and vibrates the phone.
package com.google.devtools.simple.runtime.components.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

import java.io.IOException;

public class Sound implements Component {
    private final Form container;
    private final Vibrator vibrator;
    private String source = "";
    private MediaPlayer player;

    public Sound(Form container) {
        this.container = container;
        vibrator = (Vibrator) container.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public String Source() {
        return source;
    }

    public void Source(String path) {
        source = path;
    }

    /** Plays the source from its start. */
    public void Play() throws IOException {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try (AssetFileDescriptor sound = container.getAssets().openFd(source)) {
            player.setDataSource(sound);
        }
        player.prepare();
        player.start();
    }

    public void Stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void Vibrate(int milliseconds) {
        vibrator.vibrate(milliseconds);
    }
}
