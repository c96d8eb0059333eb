/*
 * Sells one pack of lives, silver or gold through in-app billing and adds it to the stored counts.
 * onCreate reads the pack kind into layout and shows the matching offer. The buy button starts a
 * purchase for the matching product, with this activity as the listener. onPurchaseFinished
 * credits that same kind, then closes.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;

/**
 * Sells one pack through in-app billing: the "Layout" extra picks it, 1 lives, 2 silver coins
 * and 3 gold coins. Only a paid purchase credits the pack.
 */
public class Purchase extends Activity implements View.OnClickListener, InAppBilling.PurchaseListener{

	static final int LIVES = 1, SILVER = 2, GOLD = 3;
	static final int LIFE_PACK = 5, SILVER_PACK = 3000, GOLD_PACK = 2000;
	ImageButton buy, cross;
	TextView offer;
	int layout;
	InAppBilling billing = new InAppBilling();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase);
		// A missing extra means lives. Any value other than 1 or 2 takes the gold branch in all
		// three choices, so offer, product and credit stay in step.
		layout = getIntent().getIntExtra("Layout", LIVES);
		offer = (TextView) findViewById(R.id.offer);
		buy = (ImageButton) findViewById(R.id.buy);
		cross = (ImageButton) findViewById(R.id.cross);
		buy.setOnClickListener(this);
		cross.setOnClickListener(this);
		if(layout == LIVES)
			offer.setText(R.string.offer_lives);
		else if(layout == SILVER)
			offer.setText(R.string.offer_silver);
		else
			offer.setText(R.string.offer_gold);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if(v == cross){
			finish();
		}else if(v == buy){
			String product = layout == LIVES ? "lives_5" : layout == SILVER ? "silver_3000" : "gold_2000";
			billing.purchase(this, product, this);
		}
	}

	@Override
	public void onPurchaseFinished(String productId, boolean paid) {
		if(!paid){
			Toast.makeText(this, R.string.purchase_unpaid, Toast.LENGTH_LONG).show();
			return;
		}
		// Credits by reading the stored count and writing it back plus the pack: 3 lives become 8.
		// An unpaid result has already returned above with this screen still open.
		if(layout == LIVES)
			PreferenceManager.putLife(PreferenceManager.getLife() + LIFE_PACK);
		else if(layout == SILVER)
			PreferenceManager.putSilverCoin(PreferenceManager.getSilverCoin() + SILVER_PACK);
		else
			PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() + GOLD_PACK);
		finish();
	}
}
