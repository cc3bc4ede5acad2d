/*
 * Styles card views for display: small grid cards are created here, while an existing view is
 * restyled as the big card. Both paths set a background and text size, then share setTextStyle.
 * That method picks the content by card kind: HTML-parsed text for infinity, a coffee image
 * instead of text, or the plain value for everything else.
 */
package de.ixdatra.scrumpokercards.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import de.ixdatra.scrumpokercards.R;
import de.ixdatra.scrumpokercards.utility.carddecks.Fibunacci;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;
import de.ixdatra.scrumpokercards.utility.carddecks.Natual;
import de.ixdatra.scrumpokercards.utility.carddecks.PokerCardValue;
import de.ixdatra.scrumpokercards.utility.carddecks.TShirtSizeCard;

public final class CardFactory {

    public static Card createSmallCard(Context ctx, IPokerCard cardValue) {

        Card card = new Card(ctx, cardValue);
        card.setBackground(ctx.getResources().getDrawable(R.drawable.blanko_small));
        // Text sizes are in scaled pixels; the small card uses 36 against the big card's 100.
        card.setTextSize(36);

        setTextStyle(ctx, card, cardValue, true);

        return card;
    }

    public static void configureBigCard(Context ctx, TextView pokerCard, IPokerCard cardValue) {
        pokerCard.setBackground(ctx.getResources().getDrawable(R.drawable.blanko));
        pokerCard.setTextSize(100);

        setTextStyle(ctx, pokerCard, cardValue, false);
    }

    private static void setTextStyle(Context ctx, TextView card, IPokerCard cardValue, boolean isSmall) {
        card.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        card.setTextColor(ctx.getResources().getColor(R.color.cardTextColor));
        card.setTypeface(null, Typeface.BOLD);

        // Each deck enum has its own INFINITY and COFFEE constants, and constants of different
        // enums are never equal, so every deck's constant must be listed here; a new deck needs
        // adding to both checks.
        if (cardValue.equals(PokerCardValue.INFINITY) || cardValue.equals(TShirtSizeCard.INFINITY)
                || cardValue.equals(Fibunacci.INFINITY) || cardValue.equals(Natual.INFINITY)) {
            // The value is entity markup rather than display text, so it goes through
            // Html.fromHtml instead of setText.
            card.setText(Html.fromHtml(cardValue.getValue()));
        } else if (cardValue.equals(PokerCardValue.COFFEE) || cardValue.equals(TShirtSizeCard.COFFEE)
                || cardValue.equals(Fibunacci.COFFEE) || cardValue.equals(Natual.COFFEE)){
            // The coffee card shows no text; its face is the drawable, replacing the blank
            // background set by the caller, with a separate image for the small and big sizes.
            int coffeeCardId = R.drawable.coffee_card_small;

            if (!isSmall) {
                coffeeCardId = R.drawable.coffee_card_big;
            }

            card.setBackground(ctx.getResources().getDrawable(coffeeCardId));
        } else {
            // Numbers, sizes, "!" and "?" are shown as their literal value.
            card.setText(cardValue.getValue());
        }
    }
}
