/*
 * Common contract for all deck enums: the face text and a property key.
 */
package de.ixdatra.scrumpokercards.utility.carddecks;

public interface IPokerCard {

    String getValue();
    String getPropertyValue();

}
