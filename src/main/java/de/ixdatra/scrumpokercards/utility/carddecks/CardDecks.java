package de.ixdatra.scrumpokercards.utility.carddecks;

public enum CardDecks {

    /**
     * The position numbers are what findByPosition searches for.
     */
    PokerCards(PokerCardValue.values(), 0),
    TShirtCards(TShirtSizeCard.values(), 1),
    FibunacciCards(Fibunacci.values(), 2),
    NatualCards(Natual.values(), 3);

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
     * Returns null when no deck has this position, so callers must handle an unknown index. If
     * positions repeat, the first match wins.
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
