/*
 * Queues a file download with the Android DownloadManager and adds the app's authorization,
 * language, feature and handshake headers to the request. Callers configure it fluently: construct
 * it with an Activity, set the URL, optionally set the file name, completion notification and
 * public directory, then call start. start returns the id DownloadManager gives the download.
 * Without setters, the file goes to the Downloads directory as socialPartnerFile.
 */
package nl.galralix.partnerapp.utils.file;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.utils.SupportedFeatures;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

public class FileDownloader {

    private Activity context;
    /**
     * Stays empty until setDownloadURL is called, and start returns -1 without queuing while it is
     * empty.
     */
    private String downloadURL = "";
    private String filename = "socialPartnerFile";
    private boolean notifyWhenDone;
    private String storageDirectoryType;
    /**
     * Read from the LocaleHandler instance when this object is built; start sends its selected
     * language as Accept-Language.
     */
    private LocaleHandler localeHandler = LocaleHandler.getInstance();

    public FileDownloader(Activity context) {
        this.storageDirectoryType = Environment.DIRECTORY_DOWNLOADS;
        this.context = context;
    }

    public FileDownloader setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
        return  this;
    }

    public FileDownloader setFileName(String filename){
        this.filename = filename;
        return this;
    }

    /**
     * Defaults to false, which leaves the request's notification visibility at its DownloadManager
     * default.
     */
    public FileDownloader notifyWhenFinish(boolean shouldNotify){
        this.notifyWhenDone = shouldNotify;
        return this;
    }

    public FileDownloader setStorageDirectory(String storageDir){
        this.storageDirectoryType = storageDir;
        return this;
    }

    public long start() {
        if(downloadURL.equals(""))
            return -1;

        // The header is looked up when start runs, so a token saved after this object was built is
        // still sent.
        String authenticationHeader = Authentication.get().getAuthorizationHeader();
        String deviceId =  SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, context);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL))
                .addRequestHeader("Authorization", authenticationHeader)
                .addRequestHeader("User-Agent", "Android-" + Build.VERSION.RELEASE + "/SDPartner-2.0.8+258")
                .addRequestHeader("Accept-Language", localeHandler.getSelectedLanguage())
                .addRequestHeader("X-Supports", SupportedFeatures.getSupportedFeatures())
                .addRequestHeader("x-one-time-key", PartnerSecurityHandshakeService.getInstance().getOneTimeKey())
                .addRequestHeader("x-handshake1", PartnerSecurityHandshakeService.getInstance().getHandshake1())
                .addRequestHeader("x-handshake2", PartnerSecurityHandshakeService.getInstance().getHandshake2());

        // X-Device-Id is added only when a non-empty device id has been saved.
        if(deviceId != null && !deviceId.isEmpty())
            request.addRequestHeader("X-Device-Id", deviceId);

        request.allowScanningByMediaScanner();

        if(notifyWhenDone)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The file is written to the shared external directory of the chosen type, under filename.
        request.setDestinationInExternalPublicDir(storageDirectoryType, filename);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // enqueue returns the id DownloadManager assigns, which the caller can use to query or
        // cancel the download.
        return manager.enqueue(request);
    }
}
