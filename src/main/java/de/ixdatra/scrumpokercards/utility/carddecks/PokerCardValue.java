/*
 * Classic planning-poker deck from 0 to 100 plus four special cards, each pairing face text with a
 * property key. getFromString finds a card by constant name.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

public enum PokerCardValue implements IPokerCard {

    _0("0", "card.visible.zero"),
    /**
     * Shown as the single one-half character, not "0.5"; the constant name is _05.
     */
    _05("\u00BD", "card.visible.onehalf"),
    _1("1", "card.visible.one"),
    _2("2", "card.visible.two"),
    _3("3", "card.visible.three"),
    _5("5", "card.visible.five"),
    _8("8", "card.visible.eight"),
    _13("13", "card.visible.thirteen"),
    _20("20", "card.visible.twenty"),
    _40("40", "card.visible.fourty"),
    _100("100", "card.visible.hundred"),

    INFINITY("&infin", "card.visible.infinty"),
    ATTENTION("!", "card.visible.attention"),
    QUESTION("?", "card.visible.question"),
    COFFEE("Coffee", "card.visible.coffee");

    /**
     * value is the face text; propertyValue is the key for the card.
     */
    String value;
    String propertyValue;

    PokerCardValue(String value, String propertyValue) {
        this.value = value;
        this.propertyValue = propertyValue;
    }

    /**
     * Uses the enum name, not the face text: "_05" matches the half card, "½" does not. No match
     * or null input returns null.
     */
    public static IPokerCard getFromString(String targetCard) {
        IPokerCard result = null;

        for (IPokerCard cardValue : PokerCardValue.values()) {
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
