/*
 * Shows a fixed list of scan history items in a RecyclerView. Each row is inflated from the item
 * binding, and binding a position hands that position's item and the single shared listener to the
 * view holder.
 */
package nl.galralix.partnerapp.dialog.scannerhistory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.galralix.partnerapp.databinding.FragmentScannerHistoryDialogListDialogItemBinding
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryItem

class ScannerHistoryAdapter(
    private val historyItemList: List<DownloadScanHistoryItem>,
    val listener: ScannerHistoryDialogFragment.OnHistoryItemClickListener
) : RecyclerView.Adapter<ScannerHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannerHistoryViewHolder {
        val binding = FragmentScannerHistoryDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScannerHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScannerHistoryViewHolder, position: Int) {
        // The list is never changed here, so every position from 0 to getItemCount() - 1 is a
        // valid index.
        val item = historyItemList[position]
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int = historyItemList.size

}
