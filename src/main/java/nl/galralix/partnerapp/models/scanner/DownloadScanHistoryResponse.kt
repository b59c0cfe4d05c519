/*
 * Gson-mapped list of scan history entries under the scan_history key.
 */
package nl.galralix.partnerapp.models.scanner

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class DownloadScanHistoryResponse(@SerializedName("scan_history") private val _downloadScanHistoryItems: ArrayList<DownloadScanHistoryItem>? = ArrayList()) : Serializable {

    /**
     * An explicit null in the JSON field gives a new empty list here instead of null.
     */
    val downloadScanHistoryItems: ArrayList<DownloadScanHistoryItem>
        get() = _downloadScanHistoryItems ?: ArrayList()
}
