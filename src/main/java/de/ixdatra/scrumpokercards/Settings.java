/*
 * Lets the user edit the stored settings: display options, the flip trigger, the deck and which
 * cards of that deck are shown. Controls are found once and filled from the properties, and the
 * card grid is built whenever the spinner reports a selection. Nothing is written until the menu's
 * save item calls saveSettings, which stores every control and the card checkboxes toggled since
 * the last deck choice, then shows a toast.
 */
package de.ixdatra.scrumpokercards;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import de.ixdatra.scrumpokercards.utility.carddecks.CardDecks;
import de.ixdatra.scrumpokercards.utility.carddecks.IPokerCard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Settings extends ScrumPokerCardActivity {

	private CheckBox activateRotate;
	private CheckBox activeVibration;
	private CheckBox holdScreenOn;
	private RadioButton tapEvent;
	private RadioButton shakeEvent;
	private RadioButton volumeControl;
	private Spinner cardTypesSpinner;
	/**
	 * Keyed by card with its latest checked state; the LinkedHashMap keeps toggle order and a
	 * repeated toggle overwrites its entry, so only the last state is saved.
	 */
	private Map<IPokerCard, Boolean> changedPokerCard = new LinkedHashMap<IPokerCard, Boolean>();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// loadControlls must run before loadSettings, which dereferences the fields it sets.
		loadControlls();
		loadSettings();

		cardTypesSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						IPokerCard[] pokerCards = CardDecks
								.findByPosition(position);
						// Rebuilding reads the saved flags, so unsaved toggles are dropped with it.
						changedPokerCard.clear();
						// The spinner position is used directly as the deck position, the same
						// value saveSettings stores as the card type.
						displayCards(pokerCards);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	public Settings() {
		this(Settings.class);
	}

	public Settings(Class<? extends ScrumPokerCardActivity> clazz) {
		super(Settings.class);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.action_save:
			saveSettings();
			break;
		}

		// After saving, the item is still passed to the base class, which has no case for save and
		// returns AppCompatActivity's result.
		return super.onOptionsItemSelected(item);
	}

	private void displayCards(final IPokerCard[] cards) {
		int counter = 0;

		TableLayout settingsTable = this
				.findViewById(R.id.settingsTable);
		// Clears the rows of the previous deck before building the new grid.
		settingsTable.removeAllViews();

		TableRow activeRow = new TableRow(this);
		settingsTable.addView(activeRow);

		for (final IPokerCard card : cards) {
			final AppCompatCheckBox chkBox = new AppCompatCheckBox(this);
			chkBox.setText(card.getValue());

			// Three cards get other labels: INFINITY's value is parsed as HTML, while ATTENTION
			// and QUESTION use localized string resources.
			if (card.toString().equalsIgnoreCase("INFINITY")) {
				chkBox.setText(Html.fromHtml(card.getValue()));
			} else if (card.toString().equalsIgnoreCase("ATTENTION")) {
				chkBox.setText(getResources().getString(R.string.attention));
			} else if (card.toString().equalsIgnoreCase("QUESTION")) {
				chkBox.setText(getResources().getString(R.string.question));
			}

			// Four checkboxes per row: counter values 0, 4, 8 ... start a new row, so a deck of 10
			// cards fills rows of 4, 4 and 2.
			if (counter % 4 == 0) {
				activeRow = new TableRow(this);
				settingsTable.addView(activeRow);
			}

			boolean isSelected = this.getProperties().getBooleanPropertie(
					card.getPropertyValue());
			// The saved state is set before the listener is attached, so filling the box records
			// no change.
			chkBox.setChecked(isSelected);
			chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Records each toggle; nothing is stored until saveSettings.
					changedPokerCard.put(card, chkBox.isChecked());
				}
			});

			activeRow.addView(chkBox);

			counter++;
		}
	}

	private void loadControlls() {
		this.activateRotate = this
				.findViewById(R.id.settingsAnimation);
		this.activeVibration = this
				.findViewById(R.id.activeVibration);
		this.holdScreenOn = this.findViewById(R.id.holdScreenOn);
		this.tapEvent = this.findViewById(R.id.rbtnTapEvent);
		this.shakeEvent = this.findViewById(R.id.rbtnShakeEvent);
		this.volumeControl = this
				.findViewById(R.id.rbtnSoundControlEvent);
		this.cardTypesSpinner = this
				.findViewById(R.id.cardTypesSpinner);
	}

	private void loadSettings() {
		this.activateRotate.setChecked(this.getProperties()
				.getBooleanPropertie(ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE));
		this.activeVibration.setChecked(this.getProperties()
				.getBooleanPropertie(
						ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION));
		this.holdScreenOn.setChecked(this.getProperties().getBooleanPropertie(
				ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN));
		this.tapEvent.setChecked(this.getProperties().getBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_TAP));
		this.shakeEvent.setChecked(this.getProperties().getBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE));
		this.volumeControl.setChecked(this.getProperties().getBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_VOLUMECONTROL));
		this.cardTypesSpinner.setSelection(this.getProperties()
				.getIntPropertie(ScrumPokerCardStatics.PROP_CARD_TYPE));
	}

	/**
	 * Reads each control's state at the moment of saving; every setting is written, even if
	 * unchanged.
	 */
	private void saveSettings() {
		String text = getString(R.string.settingsstoredsuccessfully);

		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_ACTIVATE_ROTATE,
				this.activateRotate.isChecked());
		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_ACTIVATE_VIBRATION,
				this.activeVibration.isChecked());
		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_ACTIVATE_SCREEN,
				this.holdScreenOn.isChecked());
		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_TAP,
				this.tapEvent.isChecked());
		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_SHAKE,
				this.shakeEvent.isChecked());
		this.getProperties().setBooleanPropertie(
				ScrumPokerCardStatics.PROP_CARD_FLIP_VOLUMECONTROL,
				this.volumeControl.isChecked());

		// Stores the spinner position, which MainActivity later passes to
		// CardDecks.findByPosition.
		this.getProperties().setIntPropertie(
				ScrumPokerCardStatics.PROP_CARD_TYPE,
				this.cardTypesSpinner.getSelectedItemPosition());

		// Only cards toggled since the deck was last chosen are written. The map is not cleared
		// on save, so a later save writes them again.
		for (Map.Entry<IPokerCard, Boolean> entry : changedPokerCard.entrySet()) {
			IPokerCard card = entry.getKey();
			Boolean value = entry.getValue();
			this.getProperties().setBooleanPropertie(card.getPropertyValue(),
					value);
		}

		Toast.makeText(this.getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}
}
