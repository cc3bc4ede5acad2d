package de.ixdatra.scrumpokercards;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric and prints the start screen, a line a row. Kept out of the default
 * test set: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TableLayout cardsTable = activity.findViewById(R.id.cardsTable);
        System.out.println(activity.getString(R.string.app_name));
        for (int r = 0; r < cardsTable.getChildCount(); r++) {
            TableRow row = (TableRow) cardsTable.getChildAt(r);
            StringBuilder line = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                CharSequence text = ((TextView) row.getChildAt(c)).getText();
                line.append(String.format("[%5s] ", text.length() == 0 ? "coffee" : text));
            }
            if (row.getChildCount() > 0) {
                System.out.println(line.toString().trim());
            }
        }
    }
}
