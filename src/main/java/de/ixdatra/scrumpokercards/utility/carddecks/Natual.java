/*
 * Linear-scale deck: every integer from 0 to 10, then steps of 5 up to 100, plus four special
 * cards. Each constant pairs shown text with a property key. getFromString resolves a constant
 * name to a card.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

public enum Natual implements IPokerCard {

    _0("0", "card.visible.n0"),
    _1("1", "card.visible.n1"),
    _2("2", "card.visible.n2"),
    _3("3", "card.visible.n3"),
    _4("4", "card.visible.n4"),
    _5("5", "card.visible.n5"),
    _6("6", "card.visible.n6"),
    _7("7", "card.visible.n7"),
    _8("8", "card.visible.n8"),
    _9("9", "card.visible.n9"),
    _10("10", "card.visible.n10"),
    _15("15", "card.visible.n15"),
    _20("20", "card.visible.n20"),
    _25("25", "card.visible.n25"),
    _30("30", "card.visible.n30"),
    _35("35", "card.visible.n35"),
    _40("40", "card.visible.n40"),
    _45("45", "card.visible.n45"),
    _50("50", "card.visible.n50"),
    _55("55", "card.visible.n55"),
    _60("60", "card.visible.n60"),
    _65("65", "card.visible.n65"),
    _70("70", "card.visible.n70"),
    _75("75", "card.visible.n75"),
    _80("80", "card.visible.n80"),
    _85("85", "card.visible.n85"),
    _90("90", "card.visible.n90"),
    _95("95", "card.visible.n95"),
    _100("100", "card.visible.n100"),

    /**
     * These special cards use the same property keys as Fibunacci's, so key-based lookups cannot
     * tell the two decks' specials apart.
     */
    INFINITY("&infin", "card.visible.finfinty"),
    ATTENTION("!", "card.visible.fattention"),
    QUESTION("?", "card.visible.fquestion"),
    COFFEE("Coffee", "card.visible.fcoffee");


    /**
     * value is the face text; propertyValue is the key for the card.
     */
    String value;
    String propertyValue;

    Natual(String value, String propertyValue) {
        this.value = value;
        this.propertyValue = propertyValue;
    }

    /**
     * Compares the constant name case-insensitively, so "_100" matches but "100" gives null. Any
     * unmatched or null input returns null rather than throwing.
     */
    public static IPokerCard getFromString(String targetCard) {
        IPokerCard result = null;

        for (IPokerCard cardValue : Natual.values()) {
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
