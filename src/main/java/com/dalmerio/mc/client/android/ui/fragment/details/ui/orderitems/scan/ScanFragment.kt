/*
 * Order-item scan screen: inflates its layout, sets up click handlers and the camera source, and
 * registers observers before asking the view model to open the scan for the order reference from
 * the navigation arguments. A found item is marked in the list and shown in the success panel, and
 * an error response shows the failure panel. Barcode events and error-code events navigate to the
 * new-item and show-item destinations. The list adapter exists only after settingsEvent fires, and
 * the later observers depend on it.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalmerio.maxunits.maximus_scs.R
import kotlinx.android.synthetic.main.scan_fragment.*

class ScanFragment : BaseScanFragment() {

    @Suppress("MemberVisibilityCanBePrivate")
    private val args: ScanFragmentArgs by navArgs()

    // Created lazily from viewModelFactory, narrowing the abstract view model to ScanViewModel.
    override val viewModel: ScanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ScanViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.scan_fragment, container, false)
    }

    // Assigned only by the settingsEvent observer. The orderItems, barcodeResult and toggleEvent
    // observers use it, so settingsEvent must emit before they do, or the lateinit access throws.
    lateinit var itemsAdapter: OrderItemAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeScanViewModel()
        observeViewModel()
        // Called last, after every observer is registered.
        viewModel.openScanScreen(args.orderReference)
    }

    private fun initViews() {
        setClickListeners()
        initCameraSource()
    }

    private fun observeScanViewModel() {
        // Each settings emission builds a new adapter, with the flag as showCost, and replaces the
        // list's adapter.
        viewModel.settingsEvent.observe(viewLifecycleOwner) { rps ->
            itemsAdapter = OrderItemAdapter(
                showCost = rps,
                scope = lifecycleScope
            ) { item ->
                viewModel.onItemSelected(item)
            }
            scan_items_list_items.adapter = itemsAdapter
        }

        viewModel.orderItems.observe(viewLifecycleOwner) { itemsAdapter.submitItems(it) }
        viewModel.barcodeResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ItemFoundState -> {
                    itemsAdapter.markScanned(state.item)
                    // A missing barcode is shown as an empty string.
                    drawSuccessfulScan(state.item.barcode ?: "", state.item.name)
                }
                is ScanErrorResponse -> showUnsuccessfulScanState(state.msgResource)
            }
        }
        // Any emission hides the result panel, whatever its value.
        viewModel.scanEnabled.observe(viewLifecycleOwner) {
            hideScanResult()
        }
        // A start-camera event returns scanning to detection with a fresh frame processor. A
        // stop-camera event only resets the state and stops a running preview.
        viewModel.startCameraEvent.observe(viewLifecycleOwner) {
            restartScanning()
        }
        viewModel.stopCameraEvent.observe(viewLifecycleOwner) {
            resetScanState()
        }

        // The scanned barcode opens the new-item destination for this order.
        viewModel.barcodeEvent.observe(viewLifecycleOwner) { barcode ->
            findNavController().navigate(
                ScanFragmentDirections.actionNewItem(barcode, args.orderReference)
            )
        }
        viewModel.errorCodeEvent.observe(viewLifecycleOwner) { codeResource ->
            findNavController().navigate(
                ScanFragmentDirections.actionShowItem(
                    true,
                    codeResource,
                    args.orderReference,
                    args.routePointReference,
                    args.routeReference
                )
            )
        }
        // The icon follows the emitted flag: true shows ic_show_all_closed, false shows
        // ic_show_all.
        viewModel.toggleEvent.observe(viewLifecycleOwner) { filtered ->
            itemsAdapter.toggleUnscannedFilter()
            showUnscanned.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (filtered) R.drawable.ic_show_all_closed
                    else R.drawable.ic_show_all
                )
            )
        }
    }

    // Reuses the success panel's views: the reason text goes in the name field and the barcode
    // line is hidden.
    private fun showUnsuccessfulScanState(reasonResource: Int) {
        scan_image_after_scan_background.setImageResource(R.drawable.unsuccess_background)
        scan_image_after_scan_icon.setImageResource(R.drawable.ic_unsuccessful_scan)
        scan_text_success_item_name.setText(reasonResource)
        scan_text_success_item_barcode.visibility = GONE
        showScanResult()
    }

    private fun setClickListeners() {
        back.setOnClickListener { findNavController().navigateUp() }
        // This only asks the view model to toggle; the adapter and icon change when toggleEvent
        // comes back.
        showUnscanned.setOnClickListener { viewModel.toggle() }
    }
}
