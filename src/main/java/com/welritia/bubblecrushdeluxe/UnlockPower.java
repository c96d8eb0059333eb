/*
 * Offers one power for sale. The code in the "Power" Intent extra picks the icon and texts shown,
 * and the unlock button either buys the power or sends the player to buy coins. A purchase checks
 * the coin balance from PreferenceManager against that power's cost, records the unlock through
 * PreferenceManager and in C.POWER_UNLOCK and C.POWER_MARK, takes the coins and opens PowerUp with
 * the same code. On about half of creations an interstitial ad is loaded and shown once it is
 * ready. Pressing either button closes this screen.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.bclibgdx.C;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Method;
import java.util.Random;

public class UnlockPower extends Activity implements View.OnClickListener{

	
	/**
	 * The view fields are filled by findViewIds and stay null until it runs, so setClickListener
	 * and the text setup in onCreate must come after it.
	 */
	ImageButton unlock;
	ImageView powerIcon;
	ImageButton cross;
	/**
	 * Holds one of the codes 102 to 111 below and selects both the texts shown and the purchase
	 * branch in onClick.
	 */
	short powerNo;
	TextView powerDescription,powerLevel,coin_no;
	/**
	 * The codes 102 to 111 are the values passed in the "Power" extra, and code minus 102 indexes
	 * the C arrays, so 102 maps to 0 and 111 to 9. The _GoldCoin values are the coin costs; for
	 * example POWER_COLORBOMB is code 105, index 3, costing 1200.
	 */
	short POWER_BOMB = 102,POWER_BOMB_25 = 103,POWER_CLEARALL = 104,POWER_COLORBOMB = 105,POWER_COLORFILL = 106,POWER_PLUS = 107,POWER_RANDOMREMOVE= 108,POWER_TIME = 109,POWER_TPLUS = 110,POWER_T = 111,POWER_BOMB_GoldCoin=100,POWER_BOMB_25_GoldCoin=900,POWER_CLEARALL_GoldCoin=2000,POWER_COLORBOMB_GoldCoin=1200,POWER_COLORFILL_GoldCoin=600,POWER_PLUS_GoldCoin=250,POWER_RANDOMREMOVE_GoldCoin=900,POWER_TIME_GoldCoin=400,POWER_TPLUS_GoldCoin=250,POWER_T_GoldCoin=1500;
	 /**
	  * Stays null whenever loadAdvertisement skips initAdMob.
	  */
	 private InterstitialAd mInterstitial;
	 String ad_id = "YOUR_ADMOB_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.powerunlock);
		C.isFromUnlockPower = true;
		 // Without the extra the default 102 is used, so the bomb is shown.
		 powerNo = (short) getIntent().getIntExtra("Power", 102);
		findViewIds();
		setClickListener();
       
       // The ad load starts before the texts are filled, but only initAdMob's callback shows the
       // ad, so setup continues while it loads.
       loadAdvertisement();
		// Each branch sets the icon, description, level and cost text from resources for one code.
		// A code outside 102 to 111 matches no branch, and the layout's own contents stay as they
		// are.
		if(powerNo == POWER_BOMB)
		{
			powerIcon.setImageResource(R.drawable.bomb_big);
			powerDescription.setText(getResources().getString(R.string.text_bomb));
			powerLevel.setText(getResources().getString(R.string.level_bomb));
			coin_no.setText(getResources().getString(R.string.coin_bomb));
		}
		else if(powerNo == POWER_BOMB_25)
		{
			powerIcon.setImageResource(R.drawable.bomb_25_big);
			powerDescription.setText(getResources().getString(R.string.text_bomb25));
			powerLevel.setText(getResources().getString(R.string.level_bomb25));
			coin_no.setText(getResources().getString(R.string.coin_bomb25));
		}
		else if(powerNo == POWER_CLEARALL)
		{
			powerIcon.setImageResource(R.drawable.clearall_big);
			powerDescription.setText(getResources().getString(R.string.text_clearall));
			powerLevel.setText(getResources().getString(R.string.level_clearall));
			coin_no.setText(getResources().getString(R.string.coin_clearall));
		}
		else if(powerNo == POWER_COLORBOMB)
		{
			powerIcon.setImageResource(R.drawable.colorbomb_big);
			powerDescription.setText(getResources().getString(R.string.text_colorbomb));
			powerLevel.setText(getResources().getString(R.string.level_colorbomb));
			coin_no.setText(getResources().getString(R.string.coin_colorbomb));
		}
		else if(powerNo == POWER_COLORFILL)
		{
			powerIcon.setImageResource(R.drawable.colorfill_big);
			powerDescription.setText(getResources().getString(R.string.text_colorfill));
			powerLevel.setText(getResources().getString(R.string.level_colorfill));
			coin_no.setText(getResources().getString(R.string.coin_colorfill));
		}
		else if(powerNo == POWER_PLUS)
		{
			powerIcon.setImageResource(R.drawable.plus_big);
			powerDescription.setText(getResources().getString(R.string.text_plus));
			powerLevel.setText(getResources().getString(R.string.level_plus));
			coin_no.setText(getResources().getString(R.string.coin_plus));
		}
		else if(powerNo == POWER_BOMB)
		{
			powerIcon.setImageResource(R.drawable.bomb_big);
			powerDescription.setText(getResources().getString(R.string.text_bomb));
			powerLevel.setText(getResources().getString(R.string.level_bomb));
			coin_no.setText(getResources().getString(R.string.coin_bomb));
		}
		else if(powerNo == POWER_RANDOMREMOVE)
		{
			powerIcon.setImageResource(R.drawable.random_big);
			powerDescription.setText(getResources().getString(R.string.text_random));
			powerLevel.setText(getResources().getString(R.string.level_random));
			coin_no.setText(getResources().getString(R.string.coin_random));
		}
		else if(powerNo == POWER_TIME)
		{
			powerIcon.setImageResource(R.drawable.time_big);
			powerDescription.setText(getResources().getString(R.string.text_time));
			powerLevel.setText(getResources().getString(R.string.level_time));
			coin_no.setText(getResources().getString(R.string.coin_time));
		}
		else if(powerNo == POWER_TPLUS)
		{
			powerIcon.setImageResource(R.drawable.tplus_big);
			powerDescription.setText(getResources().getString(R.string.text_Tplus));
			powerLevel.setText(getResources().getString(R.string.level_Tplus));
			coin_no.setText(getResources().getString(R.string.coin_Tplus));
		}
		else if(powerNo == POWER_T)
		{
			powerIcon.setImageResource(R.drawable.t_big);
			powerDescription.setText(getResources().getString(R.string.text_t));
			powerLevel.setText(getResources().getString(R.string.level_t));
			coin_no.setText(getResources().getString(R.string.coin_t));
		}
	}
	
	void findViewIds()
	{
		unlock  =(ImageButton) findViewById(R.id.unlockbtn);
		powerIcon =(ImageView) findViewById(R.id.powericon);
		powerDescription =(TextView) findViewById(R.id.powerdescription);
		powerLevel =(TextView) findViewById(R.id.level_no);
		coin_no =(TextView) findViewById(R.id.no_coin);
		cross = (ImageButton) findViewById(R.id.cross);
	}

	void setClickListener()
	{
		unlock.setOnClickListener(this);
		cross.setOnClickListener(this);
	}
	
	
	/**
	 * Passes the power code on as the same "Power" extra this screen reads, and then applies the
	 * fade transition to the activity change just started.
	 */
	void goToPowerUpScreen(int power)
	{
		
		Intent intent = new Intent(this,PowerUp.class);
		intent.putExtra("Power", power);
		startActivity(intent);
		setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		
	}
	
	/**
	 * Menu music stops while this screen is hidden and starts again in onResume, so the two calls
	 * stay paired.
	 */
	protected void onPause() {
		
		super.onPause();
		Music_Manager.stopMenuPlayer();
	}
	
	protected void onResume() {
		
		super.onResume();
		Music_Manager.startMenuPlayer();
	}
	
	public void onClick(View v)
	{
		// The button sound plays for every click, including clicks on views that match no branch.
		Music_Manager.button();
		if(v == unlock)
		{
			// Every branch below follows one pattern: compare the balance with the cost, then
			// either unlock and pay or open the coin purchase screen.
			if( powerNo == POWER_BOMB)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				// The bomb alone also unlocks at level 6 or higher without enough coins, and then
				// costs nothing.
				if(PreferenceManager.getGoldCoin() >= POWER_BOMB_GoldCoin || PreferenceManager.getLevel() >= 6)
				{
					PreferenceManager.setBombUnlock(true);
					C.POWER_UNLOCK[POWER_BOMB - 102] = true;
					C.POWER_MARK[POWER_BOMB - 102] = true;
					// The balance is checked again, so an unlock gained by level never pushes the
					// coins below zero. Example: 40 coins at level 7 unlocks the bomb and leaves
					// 40.
					if(PreferenceManager.getGoldCoin() >= POWER_BOMB_GoldCoin)
						PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_BOMB_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_BOMB_25)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				// Example: 1000 coins against the 900 cost leaves 100 and opens PowerUp; 899 coins
				// opens Purchase instead.
				if(PreferenceManager.getGoldCoin() >= POWER_BOMB_25_GoldCoin )
				{
					PreferenceManager.setBomb25Unlock(true);
					C.POWER_UNLOCK[POWER_BOMB_25 - 102] = true;
					C.POWER_MARK[POWER_BOMB_25 - 102] = true;
					// The new balance comes from a fresh read minus the cost, written back in a
					// single put.
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_BOMB_25_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_CLEARALL)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_CLEARALL_GoldCoin )
				{
					PreferenceManager.setClearAllUnlock(true);
					C.POWER_UNLOCK[POWER_CLEARALL - 102] = true;
					C.POWER_MARK[POWER_CLEARALL - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_CLEARALL_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_COLORBOMB)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_COLORBOMB_GoldCoin )
				{
					PreferenceManager.setColorBombUnlock(true);
					C.POWER_UNLOCK[POWER_COLORBOMB - 102] = true;
					C.POWER_MARK[POWER_COLORBOMB - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_COLORBOMB_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_COLORFILL)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_COLORFILL_GoldCoin )
				{
					PreferenceManager.setColorFillUnlock(true);
					C.POWER_UNLOCK[POWER_COLORFILL - 102] = true;
					C.POWER_MARK[POWER_COLORFILL - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_COLORFILL_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_PLUS)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_PLUS_GoldCoin )
				{
					PreferenceManager.setPlusUnlock(true);
					C.POWER_UNLOCK[POWER_PLUS - 102] = true;
					C.POWER_MARK[POWER_PLUS - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_PLUS_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_RANDOMREMOVE)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_RANDOMREMOVE_GoldCoin )
				{
					PreferenceManager.setRandomRemoveUnlock(true);
					C.POWER_UNLOCK[POWER_RANDOMREMOVE - 102] = true;
					C.POWER_MARK[POWER_RANDOMREMOVE - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_RANDOMREMOVE_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_TIME)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_TIME_GoldCoin )
				{
					PreferenceManager.setTimeUnlock(true);
					C.POWER_UNLOCK[POWER_TIME - 102] = true;
					C.POWER_MARK[POWER_TIME - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_TIME_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_TPLUS)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_TPLUS_GoldCoin )
				{
					PreferenceManager.setTplusUnlock(true);
					C.POWER_UNLOCK[POWER_TPLUS - 102] = true;
					C.POWER_MARK[POWER_TPLUS - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_TPLUS_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			else if(powerNo == POWER_T)
			{
				System.out.println("gold coin is..."+ PreferenceManager.getGoldCoin() );
				if(PreferenceManager.getGoldCoin() >= POWER_T_GoldCoin )
				{
					PreferenceManager.setTUnlock(true);
					C.POWER_UNLOCK[POWER_T - 102] = true;
					C.POWER_MARK[POWER_T - 102] = true;
					PreferenceManager.putGoldCoin(PreferenceManager.getGoldCoin() - POWER_T_GoldCoin);
					goToPowerUpScreen(powerNo);
				}
				else
				{
					goToGoldPurchase();
				}
			}
			// Runs after either outcome, and also when powerNo matches no branch, so any press of
			// unlock closes this screen.
			finish();
		}
		else if(v == cross)
		{
			finish();
		}
	}
	
	/**
	 * Opens Purchase with the "Layout" extra set to 2 and the same fade transition used for
	 * PowerUp.
	 */
	void goToGoldPurchase()
	{
		
		Intent i = new Intent(this, Purchase.class);
	      i.putExtra("Layout", 2);
	      startActivity(i);
	      setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		
	}
	
	/**
	 * Looks up overridePendingTransition(int, int) by reflection and invokes it on the given
	 * activity. Any exception is caught and ignored, so the transition is simply skipped. Callers
	 * use it right after startActivity.
	 */
	public static void setActivityAnimation(Activity activity, int in, int out) {
	    try {
	        Method method = Activity.class.getMethod("overridePendingTransition", new Class[] {int.class, int.class});
	        method.invoke(activity, in, out);
	    } catch(Exception ex) {
	    }
	}
	
	public void onBackPressed() {
		
		super.onBackPressed();
		finish();
	}
	
	void loadAdvertisement() 
	{
	    // nextInt(2) returns 0 or 1, so about half of the creations load an interstitial.
	    Random r = new Random();
	    int i = r.nextInt(2);
	   
	    if (i == 1) 
	    	initAdMob();
	}
	
	void initAdMob()
	{
		    // The ad is created, given its unit id and requested here; nothing more happens until
		    // the listener's onAdLoaded runs.
		    mInterstitial = new InterstitialAd(this);
		    mInterstitial.setAdUnitId(ad_id);
		    mInterstitial.loadAd(new AdRequest.Builder().build());
		    mInterstitial.setAdListener(new ToastAdListener(UnlockPower.this) {
		      @Override
		      public void onAdLoaded() {
		        super.onAdLoaded();
		        // The ad is shown from the load callback, unless the player has already left
		        // this screen.
		        if (mInterstitial.isLoaded() && !isFinishing()) {
		          mInterstitial.show();
		        }
		      }

		      @Override
		      public void onAdFailedToLoad(int errorCode) {
		        super.onAdFailedToLoad(errorCode);
		      }
		    });
	}

}
