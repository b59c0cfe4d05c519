/*
 * Shows a list of download scan history items in a bottom sheet dialog. newInstance puts the list
 * into the arguments bundle and keeps the click listener as a plain field. onCreate reads the list
 * back, and onCreateView inflates the binding. onViewCreated then builds an adapter whose listener
 * forwards taps to that field, adds a grey divider and wires the close button. The binding exists
 * only between onCreateView and onDestroyView.
 */
package nl.galralix.partnerapp.dialog.scannerhistory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.databinding.FragmentScannerHistoryDialogListDialogBinding
import nl.galralix.partnerapp.dialog.CustomBottomSheetDialogFragment
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryItem

/**
 * The key under which newInstance stores the list and onCreate reads it back.
 */
const val ARG_HISTORY_LIST = "history_list"

class ScannerHistoryDialogFragment : CustomBottomSheetDialogFragment() {

    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty and is replaced in onCreate by the list taken from the arguments.
     */
    private var historyItemList = arrayListOf<DownloadScanHistoryItem>()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentScannerHistoryDialogListDialogBinding? = null
    /**
     * Set only by newInstance; onAttach dismisses the dialog while it is null.
     */
    private var callback: OnHistoryItemClickListener? = null

    companion object {
        /**
         * The list is stored as a Serializable ArrayList, so a recreated fragment still finds it
         * in its bundle.
         */
        fun newInstance(historyItems: ArrayList<DownloadScanHistoryItem>, listener: OnHistoryItemClickListener): ScannerHistoryDialogFragment {
            val fragment = ScannerHistoryDialogFragment()
            val bundle = Bundle()

            bundle.putSerializable(ARG_HISTORY_LIST, historyItems)
            fragment.arguments = bundle
            // The listener lives only on this instance, not in the arguments, so a fragment
            // recreated from its bundle has no listener and closes in onAttach.
            fragment.callback = listener

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Its taps would do nothing, so it closes; the download button opens it again.
        if (callback == null) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments?.getSerializable(ARG_HISTORY_LIST)
        // Needs the arguments that newInstance sets; without them args is null and the cast to a
        // non-null list throws.
        historyItemList = args as ArrayList<DownloadScanHistoryItem>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the bottom sheet half expanded
        dialog.behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScannerHistoryDialogListDialogBinding.inflate(inflater, container, false)
        recyclerView = binding?.historyRecyclerview
        // binding was assigned on the line above, so the !! holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets a wrapper rather than callback itself, so callback is read at tap time
        // and a null callback just ignores the tap.
        val historyListAdapter = ScannerHistoryAdapter(historyItemList, object : OnHistoryItemClickListener {
            override fun onItemClicked(item: DownloadScanHistoryItem) {
                callback?.onItemClicked(item)
            }
        })

        // If the grey resource yields no drawable, the decoration keeps its default divider.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ResourcesCompat.getDrawable(resources, R.color.grey, null)?.let {
                setDrawable(it)
            }
        }

        binding?.apply {
            historyRecyclerview.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = historyListAdapter
                addItemDecoration(divider)
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it is not kept past the view's life; onViewCreated reaches it
        // only through binding?.
        binding = null
    }

    /**
     * Implemented by the caller of newInstance and called with the item of the tapped row's
     * download button.
     */
    interface OnHistoryItemClickListener {
        fun onItemClicked(item: DownloadScanHistoryItem)
    }
}
