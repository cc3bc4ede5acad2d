/*
 * Shows the legal-notice screen from R.layout.impressum and fills four text views with labelled
 * contact entries written as HTML anchors. Each entry is parsed with Html.fromHtml and given a
 * LinkMovementMethod, so its tel:, mailto: or https link opens when tapped.
 */
package de.ixdatra.scrumpokercards;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Uses the base class's no-argument constructor, so its class reference stays null and the options
 * menu keeps whatever visibility the menu resource gives the home and save items.
 */
public class Impressum extends ScrumPokerCardActivity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.impressum);

        // telefon
        TextView telefonTextView = findViewById(R.id.telefonText);
        String telefonnumber = "T \t\t<a href='tel:+495550100100'>+49 (0) 555/0100100</a>";
        telefonTextView.setText(Html.fromHtml(telefonnumber));
        // Without LinkMovementMethod the TextView draws the parsed anchor as styled text but
        // ignores taps on it; the same two calls are repeated for each of the other entries.
        telefonTextView.setMovementMethod(LinkMovementMethod.getInstance());
        
        // mobile
        TextView mobileTextView = findViewById(R.id.mobileText);
        String mobilenumber = "M \t\t<a href='tel:+495550100200'>+49 (0) 5550100200</a>";
        mobileTextView.setText(Html.fromHtml(mobilenumber));
        mobileTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // E-Mail
        TextView emailTextView = findViewById(R.id.emailText);
        String emailAddress = "E \t\t<a href='mailto:info@impressum.example'>info@impressum.example</a>";
        emailTextView.setText(Html.fromHtml(emailAddress));
        emailTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Webpage
        TextView webpageTextView = findViewById(R.id.webpageText);
        String webAddress = "W \t\t<a href='https://impressum.example'>https://impressum.example</a>";
        webpageTextView.setText(Html.fromHtml(webAddress));
        webpageTextView.setMovementMethod(LinkMovementMethod.getInstance());

	}
}
