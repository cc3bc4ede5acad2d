/*
 * Fibonacci-sequence deck from 0 to 1597 plus four special cards. Each constant pairs the text
 * shown on the card with a property key. getFromString looks a card up by constant name.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

public enum Fibunacci implements IPokerCard {

    _0("0", "card.visible.f0"),
    _1("1", "card.visible.f1"),
    _2("2", "card.visible.f2"),
    _3("3", "card.visible.f3"),
    _5("5", "card.visible.f5"),
    _8("8", "card.visible.f8"),
    _13("13", "card.visible.f13"),
    _21("21", "card.visible.f21"),
    _34("34", "card.visible.f34"),
    _55("55", "card.visible.f55"),
    _89("89", "card.visible.f89"),
    _144("144", "card.visible.f144"),
    _233("233", "card.visible.f233"),
    _377("377", "card.visible.f377"),
    _610("610", "card.visible.f610"),
    _987("987", "card.visible.f987"),
    _1597("1597", "card.visible.f1597"),

    /**
     * Special cards follow the numbers; CardFactory handles INFINITY and COFFEE by identity, not
     * by this text.
     */
    INFINITY("&infin", "card.visible.finfinty"),
    ATTENTION("!", "card.visible.fattention"),
    QUESTION("?", "card.visible.fquestion"),
    COFFEE("Coffee", "card.visible.fcoffee");

    /**
     * value is what the card face shows; propertyValue is the key naming the card.
     */
    String value;
    String propertyValue;

    Fibunacci(String value, String propertyValue) {
        this.value = value;
        this.propertyValue = propertyValue;
    }

    /**
     * Matches against the constant name, not the shown value, ignoring case: "_13" or "infinity"
     * finds a card, but "13" returns null. A null or unknown string also yields null.
     */
    public static IPokerCard getFromString(String targetCard) {
        IPokerCard result = null;

        for (IPokerCard cardValue : Fibunacci.values()) {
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
