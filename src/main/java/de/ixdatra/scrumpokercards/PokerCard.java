/*
 * Shows one chosen card face down and turns it over on a tap, a shake or a volume key, depending
 * on stored flags read once in onCreate. The card's text and deck tag come from the launching
 * intent and are turned back into a card value for CardFactory. showCard does the reveal, either
 * with a flip animation or by swapping visibility, then vibrates if enabled, stops shake detection
 * and sets pokerCardShow, which blocks any later shake or volume flip. The shake listener is
 * registered in onResume and removed in onPause.
 */
package de.ixdatra.scrumpokercards;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixdatra.scrumpokercards.utility.CardFactory;
import de.ixdatra.scrumpokercards.utility.FlipAnimation;
import de.ixdatra.scrumpokercards.utility.ShakeEventManager;
import de.ixdatra.scrumpokercards.utility.carddecks.Fibunacci;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;
import de.ixdatra.scrumpokercards.utility.carddecks.Natual;
import de.ixdatra.scrumpokercards.utility.carddecks.PokerCardValue;
import de.ixdatra.scrumpokercards.utility.carddecks.TShirtSizeCard;

public class PokerCard extends ScrumPokerCardActivity implements ShakeEventManager.ShakeListener {
    private ShakeEventManager shakeEventManager;
    private TextView pokerCard;
    private boolean pokerCardShow = false;
    private boolean rotateCard;
    private boolean flipOnTap;
    private boolean flipOnShake;
    private boolean flipOnVolumeControl;
    /**
     * Set when the activity object is constructed; onShake ignores shakes in the first 1500 ms
     * after that.
     */
    private long firstCallTimestamp = System.currentTimeMillis();
    private ImageView deckCard;

    public PokerCard() {
        this(PokerCard.class);
    }

    public PokerCard(Class<? extends ScrumPokerCardActivity> clazz) {
        super(PokerCard.class);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pokercard);

        boolean isHoldScreenActive = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN);

        if (isHoldScreenActive) {
            // Keeps the display on for as long as this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        rotateCard = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE);
        flipOnTap = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_CARD_FLIP_TAP);
        flipOnShake = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE);
        flipOnVolumeControl = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_CARD_FLIP_VOLUMECONTROL);

        deckCard = findViewById(R.id.pokerDeckCard);

        if (flipOnTap) {
            deckCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCard();

                }
            });
        }

        pokerCard = findViewById(R.id.pokerCard);

        Bundle myExtras = getIntent().getExtras();
        // A missing extras bundle or type string makes onCreate throw; the switch only accepts the
        // four tags that MainActivity.onClick sends.
        String targetCard = myExtras.getString("pokerCard");
        String targetCardType = myExtras.getString("pokerCardType");
        IPokerCard cardValue;
        
        switch (targetCardType) {
        case "PokerCard":
        	cardValue = PokerCardValue.getFromString(targetCard);
        	break;
        case "TShirtSizeCard":
        	cardValue = TShirtSizeCard.getFromString(targetCard);
        	break;
        case "Fibunacci":
        	cardValue = Fibunacci.getFromString(targetCard);
        	break;
        case "Natual":
        	cardValue = Natual.getFromString(targetCard);
        	break;
    	default:
    		// An unknown tag ends onCreate with this exception instead of showing a card.
    		throw new IllegalArgumentException("Wert ["+targetCardType+"] nicht gefunden!");
        }
        
        CardFactory.configureBigCard(getApplicationContext(), pokerCard, cardValue);

        boolean isShakeActive = this.getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE);

        // The sensor manager only exists when shake is enabled; shakeEventManager stays null
        // otherwise, hence the null checks.
        if (isShakeActive) {
            shakeEventManager = new ShakeEventManager();
            shakeEventManager.setListener(this);
            shakeEventManager.init(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superReturn;
        // Any of the three volume keys flips the card while it is hidden and volume flipping is
        // on; that key is not passed to super, and once the card shows the keys fall through as
        // usual.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event
                .getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE) && flipOnVolumeControl && !pokerCardShow) {
            showCard();
            superReturn = false;
        } else {
            superReturn = super.onKeyDown(keyCode, event);
        }
        return superReturn;
    }

    @Override
    public void onShake() {
        long callTimestamp = System.currentTimeMillis();
        // Example: with firstCallTimestamp at t, a shake at t+1200 ms is ignored and one at t+2000
        // ms reveals the card.
        if (flipOnShake && !pokerCardShow && (callTimestamp - firstCallTimestamp) > 1500
                && !pokerCardShow) {
            showCard();
        }
    }

    private void showCard() {
        if (rotateCard) {
            View rootLayout = findViewById(R.id.pokerCardRootLayout);
            // FlipAnimation gets both views and runs on the root layout that holds them.
            FlipAnimation flipAnimation = new FlipAnimation(deckCard, pokerCard);
            rootLayout.startAnimation(flipAnimation);
        } else {
            deckCard.setVisibility(View.GONE);
            pokerCard.setVisibility(View.VISIBLE);
        }
        vibrate();
        if (shakeEventManager != null) {
            // Stops sensor updates once the card is shown; a later onResume registers again, but
            // pokerCardShow still blocks another flip.
            shakeEventManager.deregister();
        }

        pokerCardShow = true;
    }

    private void vibrate() {
        // Read at reveal time, not cached in onCreate like the flip flags.
        boolean isVibrateActive = getProperties().getBooleanPropertie(
                ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION);
        if (isVibrateActive) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shakeEventManager != null) {
            shakeEventManager.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shakeEventManager != null) {
            shakeEventManager.deregister();
        }
    }
}
