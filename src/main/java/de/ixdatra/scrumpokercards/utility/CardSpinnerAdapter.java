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
        // Rows use the platform's spinner item layout; keeps its own reference to the same list.
        super(context, android.R.layout.simple_spinner_item, pokerCards);
        this.pokerCards = pokerCards;
    }
}
