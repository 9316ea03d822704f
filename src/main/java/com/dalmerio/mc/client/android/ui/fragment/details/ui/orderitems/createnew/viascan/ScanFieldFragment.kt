/*
 * Shows a camera scanning screen that reads one barcode and hands it back to the screen that
 * opened it. On view creation the fragment builds the toolbar and list, registers its observers on
 * ScanFieldViewModel, and only then asks the view model to open the scan screen for the order
 * reference from the navigation arguments. A scanned value travels from the view model's
 * scanResultEvent into a fragment result under the SCAN_FIELD_REQUEST key. Meanwhile barcodeResult
 * drives the one-item list and the success drawing.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragmentArgs
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.BaseScanFragment
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ItemFoundState
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.OrderItemAdapter

class ScanFieldFragment : BaseScanFragment() {

    private val args by navArgs<NewOrderItemFragmentArgs>()

    /**
     * Created lazily on first access; ViewModelProvider scoped to this fragment returns the same
     * instance across configuration changes, so scan state survives a rotation.
     */
    override val viewModel: ScanFieldViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ScanFieldViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_fragment, container, false)

    /**
     * scanAdapter is a fragment field that outlives each view, so it is detached before super to
     * let the destroyed RecyclerView be released.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.scan_items_list_items)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
        observeScanFieldViewModel()

        // Called after every observer is registered so the events it triggers reach this view.
        viewModel.openScanScreen(args.orderReference)
    }

    fun getScanAdapter() = scanAdapter

    private fun setupViews() {
        setupToolbar()

        // The list only displays items: it is filled from orderItems and replaced by the single
        // found item on each successful scan.
        requireView().findViewById<RecyclerView>(R.id.scan_items_list_items).apply {
            adapter = scanAdapter
        }

        initCameraSource()
    }
    private fun setupToolbar() {
        requireView().findViewById<TextView>(R.id.toolbar_scan_title).apply {
            setText(R.string.scanning)
        }

        requireView().findViewById<ImageView>(R.id.toolbar_scan_image_hide).apply {
            isVisible = false
        }
        // Going back sets no result of its own, so the caller gets a value only if a scan already
        // published one.
        requireView().findViewById<ImageView>(R.id.toolbar_scan_image_back).apply {
            setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun observeScanFieldViewModel() {
        with(viewModel) {
            dismissEvent.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

            // The caller must listen on the same request key and read the string under
            // SCAN_FIELD_RESULT; both are literals here, so a rename must be matched on the
            // receiving side.
            scanResultEvent.observe(viewLifecycleOwner) {
                setFragmentResult(
                    "SCAN_FIELD_REQUEST",
                    bundleOf("SCAN_FIELD_RESULT" to it)
                )
            }

            orderItems.observe(viewLifecycleOwner) {
                scanAdapter.submitItems(it)
            }
            // Any emission, whatever its value, clears the shown scan result.
            scanEnabled.observe(viewLifecycleOwner) {
                hideScanResult()
            }

            startCameraEvent.observe(viewLifecycleOwner) {
                restartScanning()
            }
            stopCameraEvent.observe(viewLifecycleOwner) {
                resetScanState()
            }

            // Only ItemFoundState is acted on; other states leave the list and drawing unchanged,
            // and a null barcode is drawn as an empty string.
            barcodeResult.observe(viewLifecycleOwner) {
                if (it is ItemFoundState) {
                    scanAdapter.submitItems(listOf(it.item))
                    drawSuccessfulScan(it.item.barcode ?: "")

                }
            }
        }
    }

    // Items in this list are only shown, clicks on them do nothing
    private val scanAdapter = OrderItemAdapter(
        showCost = false,
        onItemClickListener = { },
        scope = lifecycleScope
    )
}
