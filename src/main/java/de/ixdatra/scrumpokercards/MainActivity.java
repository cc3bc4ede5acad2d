/*
 * Builds the start screen: a table of small cards from the deck chosen in the stored settings,
 * three per row, holding only the cards whose flag is on. On the first launch firstRun seeds the
 * preferences with defaults before the table is built. Tapping a card opens PokerCard and passes
 * the card's text plus a deck tag in the intent extras. onResume clears and rebuilds the table, so
 * settings changed on another screen show up when the user comes back.
 */
package de.ixdatra.scrumpokercards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import de.ixdatra.scrumpokercards.utility.Card;
import de.ixdatra.scrumpokercards.utility.CardFactory;
import de.ixdatra.scrumpokercards.utility.ScrumPokerCardsProperties;
import de.ixdatra.scrumpokercards.utility.carddecks.CardDecks;
import de.ixdatra.scrumpokercards.utility.carddecks.Fibunacci;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;
import de.ixdatra.scrumpokercards.utility.carddecks.Natual;
import de.ixdatra.scrumpokercards.utility.carddecks.PokerCardValue;
import de.ixdatra.scrumpokercards.utility.carddecks.TShirtSizeCard;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ScrumPokerCardActivity implements View.OnClickListener {

    /** Number of cards per table row. */
    public static final int CARDS_PER_ROW = 3;
    /**
     * Cards currently in the table; loadCards resizes exactly these, and reloadCardsTable empties
     * the list together with the table so no card is held twice.
     */
    private List<Card> cards = new ArrayList<Card>();

    public MainActivity() {
        this(MainActivity.class);
    }

    public MainActivity(Class<? extends ScrumPokerCardActivity> clazz) {
        super(MainActivity.class);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        firstRun();
        loadCards();
    }

    private void loadCards() {
        loadControlls();
        for (Card card : cards) {
            ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
            // Sizes are in pixels. getLayoutParams returns the params the TableRow gave each card
            // when it was added, so this loop must run after loadControlls has placed the cards.
            layoutParams.height = 300;
            layoutParams.width = 240;
            card.setLayoutParams(layoutParams);
        }
    }

    /**
     * Wenn ein erstes Mal Ã¼ber die App aufgerufen und ausgefuehrt wird, dann
     * werden alle vorhandenen Karten abgespeichert
     */
    private void firstRun() {
        // Reads the flag straight from the preferences file with a default of true, so a fresh
        // install or cleared app data counts as a first run.
        boolean isFirstRun = this.getSharedPreferences("ScrumPokerCardsProperties", MODE_PRIVATE).getBoolean(
                ScrumPokerCardStatics.PROP_FIRST_RUN, true);

        if (isFirstRun) {
            ScrumPokerCardsProperties properties = ScrumPokerCardsProperties.getInstance(this
                    .getSharedPreferences("ScrumPokerCardsProperties", MODE_PRIVATE));

            // Turns on every card of every deck, so each deck starts fully shown.
            for (CardDecks cardDecks : CardDecks.values()) {
                for (IPokerCard card : cardDecks.getCards()) {
                    properties.setBooleanPropertie(card.getPropertyValue(), Boolean.TRUE);
                }
            }

            properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION, false);
            properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN, false);
            // Starts with the deck at position POKER_CARDS; the tap and volume flip flags are not
            // written here.
            properties.setIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE, ScrumPokerCardStatics.POKER_CARDS);
            properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE, Boolean.TRUE);
            properties.setBooleanPropertie(ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE, Boolean.TRUE);

            // The flag is cleared last, after all defaults are stored, so the seeding runs once;
            // apply writes it asynchronously.
            this.getSharedPreferences("ScrumPokerCardsProperties", MODE_PRIVATE).edit()
                    .putBoolean(ScrumPokerCardStatics.PROP_FIRST_RUN, false).apply();
        }
    }

    private void loadControlls() {
        ScrumPokerCardsProperties properties = ScrumPokerCardsProperties.getInstance(this
                .getSharedPreferences("ScrumPokerCardsProperties", MODE_PRIVATE));

        int pokerCardType = properties.getIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE);
        IPokerCard[] pokerCards = CardDecks.findByPosition(pokerCardType);

        int counter = 0;
        TableLayout cardsTable = this.findViewById(R.id.cardsTable);

        TableRow activeRow = new TableRow(this);

        for (IPokerCard card : pokerCards) {
            if (properties.getBooleanPropertie(card.getPropertyValue())) {
                Card c = generateCard(card);
                // Every third shown card (counter 0, 3, 6, ...) first adds the current row to the
                // table and starts a new one; counter only counts shown cards, so disabled cards
                // leave no gaps.
                if (counter % CARDS_PER_ROW == 0) {
                    cardsTable.addView(activeRow);
                    activeRow = new TableRow(this);
                }
                cards.add(c);
                activeRow.addView(c);
                counter++;
            }
        }
        // Adds the last, possibly partly filled row, which the loop never adds itself.
        cardsTable.addView(activeRow);
    }

    private Card generateCard(IPokerCard cardValue) {
        Card card = CardFactory.createSmallCard(getApplicationContext(), cardValue);
        card.setOnClickListener(this);
        return card;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof Card) {
            Card card = (Card) v;
            IPokerCard cardValue = card.getCardValue();

            Intent pokerCardIntent = new Intent(v.getContext(), PokerCard.class);

            Bundle pokerCardExtras = new Bundle();
            // PokerCard rebuilds the value from this text with the matching deck's getFromString,
            // and the type string must equal one of the cases in its switch.
            pokerCardExtras.putString("pokerCard", cardValue.toString());
            if (cardValue instanceof PokerCardValue) {
            	pokerCardExtras.putString("pokerCardType", "PokerCard");
            } else if (cardValue instanceof TShirtSizeCard) {
            	pokerCardExtras.putString("pokerCardType", "TShirtSizeCard");
            } else if (cardValue instanceof Fibunacci) {
            	pokerCardExtras.putString("pokerCardType", "Fibunacci");
            } else if (cardValue instanceof Natual) {
            	pokerCardExtras.putString("pokerCardType", "Natual");
            }
            
            pokerCardIntent.putExtras(pokerCardExtras);

            startActivityForResult(pokerCardIntent, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on launch the table is built and then
        // rebuilt; the clearing in reloadCardsTable keeps that from doubling the cards.
        reloadCardsTable();
    }

    private void reloadCardsTable() {
        TableLayout cardsTable = this.findViewById(R.id.cardsTable);
        cardsTable.removeAllViews();
        cards.clear();
        loadCards();
    }

}
