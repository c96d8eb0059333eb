/*
 * Builds a feed-dialog address from the app id and the post's fields and opens it with a view
 * intent from the given activity.
 */
package facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Posts to the player's Facebook feed through Facebook's feed dialog, opened in the browser.
 */
public class FacebookManager {

	static final String FEED_DIALOG = "https://www.facebook.com/dialog/feed";
	String appId;
	Activity activity;

	public FacebookManager(String appId, Context context, Activity activity) {
		this.appId = appId;
		this.activity = activity;
	}

	public void FBPost(String message, String url, String urlTitle, String imageUrl) {
		// Every field is percent-encoded, so spaces or ampersands in a message or title cannot
		// split the query.
		String address = FEED_DIALOG + "?app_id=" + Uri.encode(appId)
				+ "&link=" + Uri.encode(url) + "&name=" + Uri.encode(urlTitle)
				+ "&description=" + Uri.encode(message)
				+ "&picture=" + Uri.encode(imageUrl);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}
}
