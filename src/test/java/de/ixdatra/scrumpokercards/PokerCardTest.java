/*
 * Robolectric tests of the full-size card screen and its three ways of turning a card over. open
 * prepares a fresh start screen, stores exactly one flip event in the shared properties together
 * with rotation, vibration and keep-screen-on, and then taps the first small card. shake sends
 * made-up accelerometer readings through the sensor manager's shadow. shown checks that the face
 * is visible and the face-down view is gone.
 */
package de.ixdatra.scrumpokercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import de.ixdatra.scrumpokercards.utility.FlipAnimation;
import de.ixdatra.scrumpokercards.utility.ScrumPokerCardsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PokerCardTest {

    /**
     * Because all three flip events are listed, open can switch off every one except the chosen
     * one, and a choice stored by an earlier open in the same test does not carry over.
     */
    private static final String[] FLIP_EVENTS = {ScrumPokerCardStatics.PROP_CARD_FLIP_TAP,
            ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE, ScrumPokerCardStatics.PROP_CARD_FLIP_VOLUMECONTROL};

    /** Opens the start screen's first card with vibration and screen-on set, as the settings would. */
    private static PokerCard open(String flipEvent, boolean rotate) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScrumPokerCardsProperties properties = main.getProperties();
        for (String event : FLIP_EVENTS) {
            properties.setBooleanPropertie(event, event.equals(flipEvent));
        }
        properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE, rotate);
        properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION, true);
        properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN, true);
        // The properties are written before the card is tapped, so the PokerCard screen built
        // afterwards reads them.
        return StartScreenTest.open(main, StartScreenTest.cards(main).get(0));
    }

    private static boolean shown(PokerCard pokerCard) {
        return pokerCard.findViewById(R.id.pokerCard).getVisibility() == View.VISIBLE
                && pokerCard.findViewById(R.id.pokerDeckCard).getVisibility() == View.GONE;
    }

    private static void shake(PokerCard pokerCard, float acceleration) {
        SensorManager sensorManager = (SensorManager) pokerCard.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Each event holds the given x value plus standard gravity on z: 40 gives about 4.2 g of
        // total acceleration and 3 gives about 1.05 g.
        shadowOf(sensorManager).sendSensorEventToListeners(new SensorEvent(accelerometer,
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0,
                new float[] {acceleration, 0, SensorManager.GRAVITY_EARTH}), accelerometer);
    }

    private static boolean pressVolumeDown(PokerCard pokerCard) {
        // Calls onKeyDown directly and returns its result, where false means the activity reports
        // the key as not handled.
        return pokerCard.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    @Test
    public void shakeAfterFirstSecondsFlipsCard() throws InterruptedException {
        // Robolectric's sensor manager has no accelerometer until one is added, so one is added
        // before the card screen opens and looks for it.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PokerCard pokerCard = open(ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE, true);
        assertTrue((pokerCard.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // A strong shake right after opening must be ignored; Thread.sleep then waits 1.6 seconds
        // in real time to get past that period, and it does not idle the looper.
        shake(pokerCard, 40);
        assertFalse(shown(pokerCard));

        Thread.sleep(1600);
        // About 1.05 g is below the shake threshold, so the card stays face down.
        shake(pokerCard, 3);
        assertFalse(shown(pokerCard));

        shake(pokerCard, 40);
        // With rotation on, the flip runs as a FlipAnimation and vibrates for 500 ms, and idling
        // one second plays the 700 ms animation to its end, where its second half swaps the views.
        assertTrue(pokerCard.findViewById(R.id.pokerCardRootLayout).getAnimation() instanceof FlipAnimation);
        assertEquals(500, shadowOf((Vibrator) pokerCard.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(pokerCard));
    }

    @Test
    public void tapAndVolumeKeyRevealOnlyWhenChosen() {
        // With shake chosen, neither a tap on the face-down card nor a volume-down press turns it
        // over.
        PokerCard byShake = open(ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE, false);
        byShake.findViewById(R.id.pokerDeckCard).performClick();
        pressVolumeDown(byShake);
        assertFalse(shown(byShake));

        PokerCard byTap = open(ScrumPokerCardStatics.PROP_CARD_FLIP_TAP, false);
        byTap.findViewById(R.id.pokerDeckCard).performClick();
        assertTrue(shown(byTap));
        // With rotation off, the tap shows the face at once and attaches no animation.
        assertNull(byTap.findViewById(R.id.pokerCardRootLayout).getAnimation());

        PokerCard byVolume = open(ScrumPokerCardStatics.PROP_CARD_FLIP_VOLUMECONTROL, false);
        // The key that turned the card over is still reported as not handled.
        assertFalse(pressVolumeDown(byVolume));
        assertTrue(shown(byVolume));
    }
}
