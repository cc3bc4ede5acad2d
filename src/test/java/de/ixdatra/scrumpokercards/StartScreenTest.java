/*
 * Robolectric tests of the start screen's grid of small cards and of opening each card full size.
 * cardTexts and cards read the table row by row and check the per-row limit, and open taps a card
 * and builds the PokerCard screen from the intent it started; the other test classes reuse these
 * helpers. A deck choice or a hidden card is stored through the properties of a first activity and
 * takes effect in a second activity built afterwards.
 */
package de.ixdatra.scrumpokercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import de.ixdatra.scrumpokercards.utility.Card;
import de.ixdatra.scrumpokercards.utility.ScrumPokerCardsProperties;
import de.ixdatra.scrumpokercards.utility.carddecks.CardDecks;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** The texts of the start screen's small cards, row after row; a row holds at most three. */
    static List<String> cardTexts(MainActivity activity) {
        List<String> texts = new ArrayList<String>();
        for (Card card : cards(activity)) {
            texts.add(card.getText().toString());
        }
        return texts;
    }

    static List<Card> cards(MainActivity activity) {
        TableLayout cardsTable = activity.findViewById(R.id.cardsTable);
        List<Card> cards = new ArrayList<Card>();
        for (int r = 0; r < cardsTable.getChildCount(); r++) {
            TableRow row = (TableRow) cardsTable.getChildAt(r);
            // The row limit is checked on every read, so every test using this helper also checks
            // the grid layout.
            assertTrue(row.getChildCount() <= MainActivity.CARDS_PER_ROW);
            for (int c = 0; c < row.getChildCount(); c++) {
                // The cast assumes that every cell is a Card.
                cards.add((Card) row.getChildAt(c));
            }
        }
        return cards;
    }

    /** Taps a small card on the start screen and starts the PokerCard screen it asks for. */
    static PokerCard open(MainActivity activity, Card card) {
        // Under Robolectric the click only records an intent, and the screen is then built from
        // that intent so it gets whatever the card put into it.
        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PokerCard.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PokerCard.class, intent).setup().get();
    }

    @Test
    public void firstRunStoresDefaultsAndShowsPokerDeck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ScrumPokerCardsProperties properties = activity.getProperties();
        // On first run every card of every deck is stored as visible, and the assert message names
        // the property key that failed.
        for (CardDecks deck : CardDecks.values()) {
            for (IPokerCard card : deck.getCards()) {
                assertTrue(card.getPropertyValue(), properties.getBooleanPropertie(card.getPropertyValue()));
            }
        }
        assertFalse(properties.getBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION));
        assertFalse(properties.getBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN));
        // Card type 0 is the deck listed below: values from 0 to 100 followed by four special
        // cards.
        assertEquals(0, properties.getIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE));
        assertTrue(properties.getBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE));
        assertTrue(properties.getBooleanPropertie(ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE));

        assertEquals(Arrays.asList("0", "\u00BD", "1", "2", "3", "5", "8", "13", "20", "40", "100",
                "\u221E", "!", "?", ""), cardTexts(activity));
        // Index 14 is the last of the 15 cards.
        Card coffee = cards(activity).get(14);
        assertEquals(R.drawable.coffee_card_small,
                shadowOf(coffee.getBackground()).getCreatedFromResId());
    }

    @Test
    public void everyCardOfEveryDeckOpensFaceDownWithItsValue() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (CardDecks deck : CardDecks.values()) {
            // For each deck the choice is stored and a new start screen is built, so the new
            // screen picks up the stored deck.
            first.getProperties().setIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE, deck.getPosition());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            List<Card> cards = cards(activity);
            // Every card of the deck is on screen, because first run stored all cards as visible.
            assertEquals(deck.getCards().length, cards.size());

            for (Card card : cards) {
                PokerCard pokerCard = open(activity, card);
                TextView bigCard = pokerCard.findViewById(R.id.pokerCard);
                assertEquals(View.VISIBLE, pokerCard.findViewById(R.id.pokerDeckCard).getVisibility());
                assertEquals(View.GONE, bigCard.getVisibility());
                assertEquals(card.getText().toString(), bigCard.getText().toString());
                // Besides starting face down and showing the same text, the full-size card must
                // use a larger text size than its small card.
                assertTrue(bigCard.getTextSize() > card.getTextSize());
            }
        }
    }

    @Test
    public void hidingNaturalTenLeavesHundred() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        first.getProperties().setIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE, ScrumPokerCardStatics.NATUAL);
        // Hiding the 10 must not also hide 100, even though 100's text starts with 10.
        first.getProperties().setBooleanPropertie("card.visible.n10", false);

        List<String> texts = cardTexts(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertFalse(texts.contains("10"));
        assertTrue(texts.contains("100"));
    }
}
