/*
 * Turns accelerometer readings into shake callbacks. init looks up the sensor service and its
 * default accelerometer, and register and deregister attach and detach this object as that
 * sensor's listener. Each reading whose total acceleration is above the threshold calls the
 * listener given to setListener. init must run before register or deregister, because both use the
 * sensor manager it stores.
 */
package de.ixdatra.scrumpokercards.utility;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and tells its listener when the phone is shaken.
 */
public class ShakeEventManager implements SensorEventListener {

    /** Acceleration, in multiples of gravity, above which a movement counts as a shake. */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;

    public interface ShakeListener {
        void onShake();
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ShakeListener listener;

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void init(Context ctx) {
        sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void register() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void deregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Divides the length of the acceleration vector by standard gravity, so a phone at rest
        // reads about 1: the reading (40, 0, 9.81) gives about 4.2, while (3, 0, 9.81) gives about
        // 1.05.
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        // Every reading above the threshold fires again, so one shake can call onShake several
        // times; with no listener set, readings are dropped.
        if (gForce > SHAKE_THRESHOLD_GRAVITY && listener != null) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
