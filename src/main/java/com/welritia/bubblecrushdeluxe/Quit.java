package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Asks whether to leave the game; yes answers RESULT_OK to MainActivity, which then closes.
 */
public class Quit extends Activity implements View.OnClickListener{

	Button yes, no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quit);
		yes = (Button) findViewById(R.id.yes);
		no = (Button) findViewById(R.id.no);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		// No sets no result, so the caller gets the default cancelled result. Both answers close
		// this screen.
		if(v == yes)
			setResult(RESULT_OK);
		finish();
	}
}
