/*
 * Robolectric tests of the settings screen. The first test checks the screen's first-run state,
 * switches the deck through the spinner so that the table of card check boxes is rebuilt, unticks
 * one card, picks the tap event and saves through the menu. It then confirms that the start
 * screen, after a pause and resume, shows only the remaining cards. The second test renders one
 * row of the card spinner adapter.
 */
package de.ixdatra.scrumpokercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import de.ixdatra.scrumpokercards.utility.CardSpinnerAdapter;
import de.ixdatra.scrumpokercards.utility.carddecks.Fibunacci;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Collects every check box in the table row by row, in display order; each cell is cast, so
     * any other kind of view in a row fails the test.
     */
    private static List<CheckBox> cardCheckBoxes(Settings settings) {
        TableLayout settingsTable = settings.findViewById(R.id.settingsTable);
        List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
        for (int r = 0; r < settingsTable.getChildCount(); r++) {
            TableRow row = (TableRow) settingsTable.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                checkBoxes.add((CheckBox) row.getChildAt(c));
            }
        }
        return checkBoxes;
    }

    @Test
    public void savedDeckAndCardsShowOnStartScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Runs any work the screens posted during setup before their state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((CheckBox) settings.findViewById(R.id.settingsAnimation)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.activeVibration)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.rbtnShakeEvent)).isChecked());
        // 15 boxes, one for each card of the default deck, the same count as the start screen's 15
        // cards.
        assertEquals(15, cardCheckBoxes(settings).size());

        Spinner cardTypesSpinner = settings.findViewById(R.id.cardTypesSpinner);
        assertEquals(4, cardTypesSpinner.getCount());
        // The looper is idled after the selection before the table is read again, and the table
        // then holds the 11 t-shirt cards.
        cardTypesSpinner.setSelection(ScrumPokerCardStatics.TSHIRT_CARDS);
        shadowOf(Looper.getMainLooper()).idle();
        List<CheckBox> checkBoxes = cardCheckBoxes(settings);
        assertEquals(11, checkBoxes.size());
        // Index 5 is XL, after XXS, XS, S, M and L.
        assertEquals("XL", checkBoxes.get(5).getText().toString());
        checkBoxes.get(5).performClick();
        ((RadioButton) settings.findViewById(R.id.rbtnTapEvent)).performClick();

        // The stored XL flag still reads true here, yet the start screen later lacks XL, so the
        // unticked card reaches the start screen only through Save.
        assertTrue(settings.getProperties().getBooleanPropertie("card.visible.xl"));
        shadowOf(settings).clickMenuItem(R.id.action_save);
        assertEquals(settings.getString(R.string.settingsstoredsuccessfully), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.getProperties().getBooleanPropertie(ScrumPokerCardStatics.PROP_CARD_FLIP_TAP));
        assertFalse(settings.getProperties().getBooleanPropertie(ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE));

        // The start screen was built before the settings changed, and its pause and resume make it
        // show the saved choice: the t-shirt deck without XL.
        main.pause().resume();
        assertEquals(Arrays.asList("XXS", "XS", "S", "M", "L", "XXL", "\u221E", "!", "?", ""),
                StartScreenTest.cardTexts(main.get()));
    }

    @Test
    public void cardSpinnerAdapterGivesARowPerCard() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        CardSpinnerAdapter adapter = new CardSpinnerAdapter(settings, settings,
                Arrays.<IPokerCard>asList(Fibunacci.values()));
        // Position 1 is the second Fibunacci card, and the row shows that card's toString.
        TextView row = (TextView) adapter.getView(1, null, new FrameLayout(settings));
        assertEquals(Fibunacci._1.toString(), row.getText().toString());
    }
}
