/*
 * Gson-mapped scan history entry; label and downloadLink return empty strings instead of null.
 */
package nl.galralix.partnerapp.models.scanner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DownloadScanHistoryItem(@SerializedName("label") private val _label: String? = null, @SerializedName("url") private val _url: String? = null) : Serializable {

    val label: String
        get() = _label ?: ""

    /**
     * Reads the JSON url field.
     */
    val downloadLink: String
        get() = _url ?: ""
}
