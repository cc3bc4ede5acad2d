/*
 * Unit tests for the card deck enums. getFromString resolves a constant by its name, ignoring
 * case, and gives null for a card's shown value or another deck's name; CardDecks.findByPosition
 * maps each stored deck position to that deck's cards.
 */
package de.ixdatra.scrumpokercards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.ixdatra.scrumpokercards.utility.carddecks.CardDecks;
import de.ixdatra.scrumpokercards.utility.carddecks.Fibunacci;
import de.ixdatra.scrumpokercards.utility.carddecks.Natual;
import de.ixdatra.scrumpokercards.utility.carddecks.PokerCardValue;
import de.ixdatra.scrumpokercards.utility.carddecks.TShirtSizeCard;

import org.junit.Test;

public class CardDecksTest {

    @Test
    public void getFromStringMatchesConstantNameIgnoringCase() {
        assertSame(PokerCardValue._05, PokerCardValue.getFromString("_05"));
        assertSame(TShirtSizeCard.XL, TShirtSizeCard.getFromString("xl"));
        assertSame(Fibunacci.INFINITY, Fibunacci.getFromString("Infinity"));
        assertSame(Natual._100, Natual.getFromString("_100"));
        // The lookup goes by the constant name with its leading underscore, not by the value the
        // card shows, so "100" finds nothing.
        assertNull(Natual.getFromString("100"));
        assertNull(PokerCardValue.getFromString("XL"));
    }

    @Test
    public void findByPositionGivesDeckOrNull() {
        assertArrayEquals(PokerCardValue.values(), CardDecks.findByPosition(ScrumPokerCardStatics.POKER_CARDS));
        assertArrayEquals(TShirtSizeCard.values(), CardDecks.findByPosition(ScrumPokerCardStatics.TSHIRT_CARDS));
        assertArrayEquals(Fibunacci.values(), CardDecks.findByPosition(ScrumPokerCardStatics.FIBUNACCI));
        assertArrayEquals(Natual.values(), CardDecks.findByPosition(ScrumPokerCardStatics.NATUAL));
        // Position 4 matches none of the four decks checked above, and the result is null rather
        // than an exception.
        assertNull(CardDecks.findByPosition(4));
    }
}
