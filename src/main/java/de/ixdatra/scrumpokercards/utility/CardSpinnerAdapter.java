package de.ixdatra.scrumpokercards.utility;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;

import java.util.List;

public class CardSpinnerAdapter extends ArrayAdapter<IPokerCard> {

    private Activity activity;
    private List<IPokerCard> pokerCards;

    public CardSpinnerAdapter(@NonNull Context context, Activity activity, List<IPokerCard> pokerCards) {
        // Passes -1 as the layout id to ArrayAdapter and also keeps its own reference to the same
        // list.
        super(context, -1, pokerCards);
        this.pokerCards = pokerCards;
    }
}
