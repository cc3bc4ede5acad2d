/*
 * Shared constants: deck positions and the preference keys under which the settings are stored.
 */
package de.ixdatra.scrumpokercards;

public final class ScrumPokerCardStatics {
	/**
	 * The value stored under PROP_CARD_TYPE is a deck position passed to CardDecks.findByPosition;
	 * POKER_CARDS is the one seeded on first run.
	 */
	public static final int POKER_CARDS = 0;
	public static final int TSHIRT_CARDS = 1;
	public static final int FIBUNACCI = 2;
	public static final int NATUAL = 3;

	public static final String PROP_CARD_TYPE = "card.type";
	public static final String PROP_ACTIVATE_VIBRATION = "general.active.vibration";
	public static final String PROP_ACTIVATE_SCREEN = "general.active.screen";
	public static final String PROP_ACTIVATE_ROTATE = "animation.activate.rotate";
	public static final String PROP_CARD_FLIP_SHAKE = "cardflipevent.shake";
	public static final String PROP_CARD_FLIP_TAP = "cardflipevent.tap";
	public static final String PROP_CARD_FLIP_VOLUMECONTROL = "cardflipevent.volumecontrol";
	public static final String PROP_FIRST_RUN = "firstrun";
}
