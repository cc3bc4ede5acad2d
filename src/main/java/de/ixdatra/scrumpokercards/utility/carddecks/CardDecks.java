/*
 * Maps each selectable deck to its card enum's values and a numeric position from
 * ScrumPokerCardStatics. findByPosition turns a stored position back into the deck's card array.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

import de.ixdatra.scrumpokercards.ScrumPokerCardStatics;

public enum CardDecks {

    PokerCards(PokerCardValue.values(), ScrumPokerCardStatics.POKER_CARDS),
    TShirtCards(TShirtSizeCard.values(), ScrumPokerCardStatics.TSHIRT_CARDS),
    FibunacciCards(Fibunacci.values(), ScrumPokerCardStatics.FIBUNACCI),
    NatualCards(Natual.values(), ScrumPokerCardStatics.NATUAL);

    /**
     * The array from values() is a fresh copy per call, held here for the enum's lifetime.
     */
    IPokerCard[] cards;
    int position;

    CardDecks(IPokerCard[] cards, int position) {
        this.cards = cards;
        this.position = position;
    }

    public IPokerCard[] getCards() {
        return cards;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Linear search over the four decks; returns the first match, or null when no deck has that
     * position, so callers must handle null.
     */
    public static IPokerCard[] findByPosition(int position) {
        IPokerCard[] cards = null;

        for (CardDecks cardDeck : CardDecks.values()) {
            if (cardDeck.getPosition() == position) {
                cards = cardDeck.getCards();
                break;
            }
        }

        return cards;
    }

}
