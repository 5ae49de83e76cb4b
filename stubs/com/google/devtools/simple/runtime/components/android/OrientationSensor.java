// Stand-in for the component runtime's OrientationSensor, which no registry serves: while enabled
// it listens to the phone's orientation sensor and raises OrientationChanged(yaw, pitch, roll) with
// each reading. Roll is the latest reading.
package com.google.devtools.simple.runtime.components.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.events.EventDispatcher;

public class OrientationSensor implements Component, SensorEventListener {
    private final Form container;
    private final SensorManager sensorManager;
    private boolean enabled;
    private float roll;

    public OrientationSensor(Form container) {
        this.container = container;
        sensorManager = (SensorManager) container.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public boolean Enabled() {
        return enabled;
    }

    public void Enabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME);
        } else {
            sensorManager.unregisterListener(this);
        }
    }

    public float Roll() {
        return roll;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        roll = event.values[2];
        EventDispatcher.dispatchEvent(this, "OrientationChanged", event.values[0], event.values[1], roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
