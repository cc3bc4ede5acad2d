/*
 * Base for the app's screens: it builds the shared options menu, starts the screen picked there
 * and gives subclasses a properties object over the private preferences file. The class handed to
 * the constructor decides which menu items show and where up navigation leads.
 */
package de.ixdatra.scrumpokercards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import de.ixdatra.scrumpokercards.utility.ScrumPokerCardsProperties;

public class ScrumPokerCardActivity extends AppCompatActivity {

	/**
	 * Stays null when the no-argument constructor is used; onCreateOptionsMenu then leaves home
	 * and save as the menu resource sets them.
	 */
	private Class<? extends ScrumPokerCardActivity> clazz;

	public ScrumPokerCardActivity() {
	}

	public ScrumPokerCardActivity(Class<? extends ScrumPokerCardActivity> clazz) {
		this.clazz = clazz;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menue, menu);

		if (clazz != null) {
			MenuItem menuHome = menu.findItem(R.id.action_home);
			menuHome.setVisible(!clazz.equals(MainActivity.class));

			MenuItem menuSave = menu.findItem(R.id.action_save);
			menuSave.setVisible(clazz.equals(Settings.class));
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Context ctx = this.getApplicationContext();
		Intent menuIntent = null;

		int id = item.getItemId();

		switch (id) {
		case R.id.action_home:
			menuIntent = new Intent(ctx, MainActivity.class);
			break;
		case R.id.action_settings:
			menuIntent = new Intent(ctx, Settings.class);
			break;
		case R.id.action_impressum:
			menuIntent = new Intent(ctx, Impressum.class);
			break;
		case R.id.action_about:
			menuIntent = new Intent(ctx, Info.class);
			break;
		case android.R.id.home:
			NavUtils.navigateUpTo(this, new Intent(this, clazz));
		}

		boolean superReturn = false;
		if (menuIntent != null) {
			startActivityForResult(menuIntent, 0);
			// true marks the item as handled; for up navigation and unknown items the result comes
			// from AppCompatActivity.
			superReturn = true;
		} else {
			superReturn = super.onOptionsItemSelected(item);
		}

		return superReturn;
	}

	public ScrumPokerCardsProperties getProperties() {
		// Uses the same file name that MainActivity reads directly.
		return ScrumPokerCardsProperties.getInstance(this.getSharedPreferences(
				"ScrumPokerCardsProperties", MODE_PRIVATE));
	}
}
