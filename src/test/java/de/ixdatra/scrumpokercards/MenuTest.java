/*
 * Robolectric tests of the options menu and of the imprint and about screens. Each activity is
 * built through setup, and its menu is created into a fake menu so that item visibility can be
 * checked. A menu click is recorded by the activity's shadow and read back as the next started
 * intent. The imprint's contact rows and the about screen's texts are checked once layout is done.
 */
package de.ixdatra.scrumpokercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Calls onCreateOptionsMenu directly on a RoboMenu, so the checks see each item's visibility
     * as the activity leaves it after creating the menu.
     */
    private static Menu menuOf(ScrumPokerCardActivity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Under Robolectric a menu click starts nothing, and the shadow records the intent instead;
     * getNextStartedActivity takes that intent off the queue, or gives null if nothing was
     * started.
     */
    private static Intent choose(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensScreensAndHidesHomeAndSave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Impressum impressum = Robolectric.buildActivity(Impressum.class).setup().get();

        // The start screen hides Home and Save and keeps Settings, the settings screen shows Save,
        // and the imprint shows Home but hides Save.
        Menu mainMenu = menuOf(main);
        assertFalse(mainMenu.findItem(R.id.action_home).isVisible());
        assertFalse(mainMenu.findItem(R.id.action_save).isVisible());
        assertTrue(mainMenu.findItem(R.id.action_settings).isVisible());
        assertTrue(menuOf(settings).findItem(R.id.action_save).isVisible());
        Menu impressumMenu = menuOf(impressum);
        assertTrue(impressumMenu.findItem(R.id.action_home).isVisible());
        assertFalse(impressumMenu.findItem(R.id.action_save).isVisible());

        // Only the target class of each intent is compared, not its extras or flags.
        assertEquals(Settings.class.getName(), choose(main, R.id.action_settings).getComponent().getClassName());
        assertEquals(Impressum.class.getName(), choose(main, R.id.action_impressum).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), choose(settings, R.id.action_home).getComponent().getClassName());
    }

    @Test
    public void imprintShowsTappableLinks() {
        Impressum impressum = Robolectric.buildActivity(Impressum.class).setup().get();
        // ids and urls are parallel arrays, where entry i of one belongs to entry i of the other,
        // so any change must be made to both.
        int[] ids = {R.id.telefonText, R.id.mobileText, R.id.emailText, R.id.webpageText};
        String[] urls = {"tel:+495550100100", "tel:+495550100200", "mailto:info@impressum.example",
                "https://impressum.example"};

        for (int i = 0; i < ids.length; i++) {
            TextView textView = impressum.findViewById(ids[i]);
            // Each text must be a Spanned holding exactly one URLSpan and must use a
            // LinkMovementMethod, so the link both exists and reacts to a tap.
            URLSpan[] links = ((Spanned) textView.getText()).getSpans(0, textView.length(), URLSpan.class);
            assertEquals(1, links.length);
            assertEquals(urls[i], links[0].getURL());
            assertTrue(textView.getMovementMethod() instanceof LinkMovementMethod);
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent about = choose(main, R.id.action_about);

        assertEquals(Info.class.getName(), about.getComponent().getClassName());
        // Builds the about screen from the intent the menu produced, as a real start would.
        Info info = Robolectric.buildActivity(Info.class, about).setup().get();

        // The app name is read as the first child of the layout's root view, so moving that
        // TextView elsewhere in the layout breaks this check.
        ViewGroup content = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Scrum Poker Cards", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.versionText)).getText().toString());
    }
}
