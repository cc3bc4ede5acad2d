/*
 * T-shirt size deck from XXS to XXL plus four special cards, each pairing face text with a
 * property key. getFromString resolves a name to a card.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

public enum TShirtSizeCard implements IPokerCard {

    XXS("XXS", "card.visible.xxs"),
    XS("XS", "card.visible.xs"),
    S("S", "card.visible.s"),
    M("M", "card.visible.m"),
    L("L", "card.visible.l"),
    XL("XL", "card.visible.xl"),
    XXL("XXL", "card.visible.xxl"),

    INFINITY("&infin", "card.visible.tinfinty"),
    ATTENTION("!", "card.visible.tattention"),
    QUESTION("?", "card.visible.tquestion"),
    COFFEE("Coffee", "card.visible.tcoffee");

    /**
     * value is the face text; propertyValue is the key for the card.
     */
    String value;
    String propertyValue;

    TShirtSizeCard(String value, String propertyValue) {
        this.value = value;
        this.propertyValue = propertyValue;
    }

    /**
     * Here the size names equal their face text, so "xl" or "XL" both resolve; unmatched or null
     * input returns null.
     */
    public static IPokerCard getFromString(String targetCard) {
        IPokerCard result = null;

        for (IPokerCard cardValue : TShirtSizeCard.values()) {
            if (cardValue.toString().equalsIgnoreCase(targetCard)) {
                result = cardValue;
                break;
            }
        }

        return result;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getPropertyValue() {
        return this.propertyValue;
    }

}
