/*
 * Opens a URL with whatever app handles a view intent, and does nothing when the activity is null
 * or the URL is null or empty.
 */
package nl.galralix.partnerapp.utils.launchers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BrowserLauncher {

    public static void launch(Activity activity, String url) {
        if (activity == null) return;
        if (url == null || url.equals("")) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
