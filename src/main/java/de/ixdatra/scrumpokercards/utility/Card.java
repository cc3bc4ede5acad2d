/*
 * A text view that carries the IPokerCard it displays, so click or selection handlers can read the
 * card back from the view.
 */
package de.ixdatra.scrumpokercards.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;

@SuppressLint("AppCompatCustomView")
public class Card extends TextView {

    /**
     * Set once by the constructor; CardFactory creates these for the small card grid.
     */
    private IPokerCard cardValue;

    public Card(Context context, IPokerCard cardValue) {
        super(context);
        this.cardValue = cardValue;
    }

    public IPokerCard getCardValue() {
        return cardValue;
    }
}
