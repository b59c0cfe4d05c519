/*
 * Binds one scan history row: it shows the item's label, sets the translated download button text
 * and reports taps on that button to the listener together with the bound item.
 */
package nl.galralix.partnerapp.dialog.scannerhistory

import androidx.recyclerview.widget.RecyclerView

import nl.galralix.partnerapp.databinding.FragmentScannerHistoryDialogListDialogItemBinding
import nl.galralix.partnerapp.helpers.Utils
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryItem

class ScannerHistoryViewHolder(private val itemBinding: FragmentScannerHistoryDialogListDialogItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: DownloadScanHistoryItem, listener: ScannerHistoryDialogFragment.OnHistoryItemClickListener) {
        itemBinding.apply {
            labelTextView.text = item.label
            // Every row gets the same text, looked up by translation key on each bind.
            downloadButton.text = Utils.getTranslation("29192.PartnerNative_DownloadButtonInDropdown")
            // A rebind replaces the previous click handler, so a recycled row always reports the
            // item it currently shows.
            downloadButton.setOnClickListener { listener.onItemClicked(item) }
        }
    }
}
