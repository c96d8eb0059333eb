/*
 * Shows a prompt to rate the game. Its rate button opens the store page for viewing, and either
 * button closes the prompt.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Asks the player to rate the game on its store page.
 */
public class Rate extends Activity implements View.OnClickListener{

	ImageButton rate, cross;
	String Url = "https://play.google.com/store/apps/details?id=com.welritia.bubblecrushdeluxe";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate);
		rate = (ImageButton) findViewById(R.id.rate);
		cross = (ImageButton) findViewById(R.id.cross);
		rate.setOnClickListener(this);
		cross.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if(v == rate)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
		// Runs after either button, so the prompt is already finishing when the store page comes
		// up.
		finish();
	}
}
