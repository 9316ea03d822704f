/*
 * Shows the items of one order as a list with a toolbar search row and a status-dependent footer.
 * onViewCreated passes the order, route point and route references from the navigation arguments
 * to the view model, then subscribes to its LiveData streams. Those streams drive the whole
 * screen: the list contents, counts, cost, icon states, and navigation to new-item, item-detail
 * and scan screens. The adapter is created on the first item-state emission and reused afterwards.
 * The item-list observers therefore rely on that state arriving before any list.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.util.onTextChange
import com.dalmerio.mc.client.android.util.setKeyboardVisibility

class OrderItemsFragment : ToolbarFragment() {

    protected lateinit var resourceHelper: AppSettings
    protected lateinit var preferences: LocalizationUtils
    protected lateinit var navigator: DialogFactory

    /**
     * Scoped to this fragment, so the same view model outlives view recreation; it is first
     * touched in onViewCreated.
     */
    private val viewModel: OrderItemsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderItemsViewModel::class.java)
    }
    private val args by navArgs<OrderItemsFragmentArgs>()

    /**
     * Outlives the view: onDestroyView detaches it, and bindToolbarListeners reattaches the same
     * instance to a new RecyclerView.
     */
    private lateinit var adapter: OrderItemAdapter

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The checked listener hands isChecked straight back, so the adapter always sees the requested
     * state as accepted after the view model records it.
     */
    private fun createAdapter(params: ItemAdapterParams) = OrderItemAdapter(
        params = params,
        onItemClickListener = { item -> viewModel.onItemClicked(item) },
        onItemCheckedListener = { item, isChecked ->
            viewModel.setItemChecked(item, isChecked)
            isChecked
        }
    )

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_order_items, container, false)

    /**
     * No Toolbar is given to the base class; the toolbar_items_* views in this layout are wired by
     * hand below.
     */
    override fun getToolbar(): Toolbar? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModel, so the view model already holds the three references when
        // the observers attach.
        viewModel.updateReferences(
            args.orderReference,
            args.routePointReference,
            args.routeReference
        )
        setupSearchAndTitle()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Dropping the adapter stops it from holding the old view tree after the view is gone,
        // while the fragment keeps the adapter.
        view?.findViewById<RecyclerView>(R.id.order_items_list_items)?.adapter = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Each state emission reconfigures the footer and rebinds the toolbar. For example,
        // PICKUP_ARRIVED makes the scan and done buttons visible through bindFooterActions.
        viewModel.orderItemsStateLiveData.observe(viewLifecycleOwner, Observer { params ->
            initAdapter(params)
            // In-transit statuses get the reduced footer and arrived statuses get the full
            // actions. Every other status, including ones added later, falls to the completed
            // footer.
            when (params.orderStatus) {
                OrderStatus.DETAILS_SENT,
                OrderStatus.COMMITTED,
                OrderStatus.DELIVERY_ON_MOVE,
                OrderStatus.PICKUP_ON_MOVE -> showOnMoveFooter()

                OrderStatus.DELIVERY_ARRIVED,
                OrderStatus.PICKUP_ARRIVED -> bindFooterActions(params.isItemsEmpty)

                else -> showCompletedFooter()
            }

            bindToolbarListeners()
            // The footer is shown only after a status has configured its buttons.
            requireView().findViewById<View>(R.id.footer).visibility = View.VISIBLE
        })

        // Three streams set the plus icon (this one, showSearchEvent and the allow-driver-add
        // flag), and whichever emits last decides its visibility.
        viewModel.hideSearchEvent.observe(viewLifecycleOwner, Observer {
            setPlusImageVisibility(true)
        })

        viewModel.showSearchEvent.observe(viewLifecycleOwner, Observer {
            setPlusImageVisibility(false)
        })

        viewModel.getAllowDriverAddLiveData().observe(viewLifecycleOwner, Observer { data ->
            setPlusImageVisibility(data)
        })

        // Both this stream and itemSearchEvent write the search hint as items_count from the
        // pair's two values. They overwrite the plain "items" hint set at startup and any hint
        // cleared by applySearchMode(true).
        viewModel.checkedCountLiveData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<EditText>(R.id.toolbar_items_edit_text_search).hint = getString(
                R.string.items_count, data.first, data.second
            )
        })

        viewModel.totalCostLiveData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<TextView>(R.id.footer_text_cost).text = data.toString()
        })

        // Title and cost are toggled together, so a cost never shows without its label.
        viewModel.showPricesLiveData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<TextView>(R.id.footer_text_title).isVisible = data
            requireView().findViewById<TextView>(R.id.footer_text_cost).isVisible = data
        })

        // This stream and filteredItemsLiveData share one adapter, so the list shows whichever of
        // the full or filtered lists came last.
        viewModel.orderItemsLiveData.observe(viewLifecycleOwner, Observer { items ->
            adapter.submitList(items)
        })

        viewModel.checkAllEventProp.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.footer_text_check_all).visibility = View.VISIBLE
        })

        // Fired after the footer scan button calls onUncheckAllClicked; it leads to the scan
        // screen or to a camera permission request.
        viewModel.uncheckAllEvent.observe(viewLifecycleOwner, Observer {
            openScanOrRequestPermission()
        })

        // A reload closes this screen instead of refreshing it in place.
        viewModel.reloadLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })

        viewModel.orderRefLiveData.observe(viewLifecycleOwner, Observer { ref ->
            findNavController().navigate(
                OrderItemsFragmentDirections.actionNewItem("", ref)
            )
        })

        viewModel.filteredItemsLiveData.observe(viewLifecycleOwner, Observer { items ->
            adapter.submitList(items)
        })

        viewModel.addedItemIdEvent.observe(viewLifecycleOwner, Observer { itemId ->
            findNavController().navigate(
                OrderItemsFragmentDirections.actionNewItem(itemId, args.orderReference)
            )
        })

        viewModel.checkedItemIdEvent.observe(viewLifecycleOwner, Observer { itemId ->
            findNavController().navigate(
                OrderItemsFragmentDirections
                    .actionShowItem(
                        false,
                        itemId,
                        args.orderReference,
                        args.routePointReference,
                        args.routeReference
                    )
            )
        })

        viewModel.itemSearchEvent.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<EditText>(R.id.toolbar_items_edit_text_search).hint = getString(
                R.string.items_count, data.first, data.second
            )
        })

        // ic_show_all_closed marks the state where the flag is true; otherwise ic_show_all is
        // used.
        viewModel.checkedToggleEvent.observe(viewLifecycleOwner, Observer { flag ->
            requireView().findViewById<ImageView>(R.id.toolbar_items_image_hide_all)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (flag) R.drawable.ic_show_all_closed
                        else R.drawable.ic_show_all
                    )
                )
        })
    }

    private fun bindToolbarListeners() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.order_items_list_items)

        // Attaches the adapter only when the RecyclerView has none, so repeated state emissions do
        // not reset the list.
        if (recycler.adapter == null) requireView().findViewById<RecyclerView>(
            R.id.order_items_list_items
        ).adapter = adapter

        requireView().findViewById<ImageView>(R.id.toolbar_items_image_search).setOnClickListener { applySearchMode(true) }
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_close).setOnClickListener { applySearchMode(false) }
        requireView().findViewById<ImageView>(R.id.image_reload).setOnClickListener { viewModel.reload() }

        val searchEdit = requireView().findViewById<EditText>(R.id.toolbar_items_edit_text_search)
        // The search field stays disabled until applySearchMode(true) enables it through the
        // search icon, and stays enabled while the close icon is shown.
        searchEdit.isEnabled = requireView().findViewById<ImageView>(R.id.toolbar_items_image_close).isVisible
        // The soft keyboard follows focus, so requestFocus in applySearchMode also opens it.
        searchEdit.setOnFocusChangeListener { view, hasFocus ->
            view.setKeyboardVisibility(
                hasFocus
            )
        }
        // Every text change re-filters through the view model, whose result arrives on
        // filteredItemsLiveData.
        searchEdit.onTextChange { viewModel.filterItems(it) }
    }

    private fun setupSearchAndTitle() {
        // This hint stays until a count emission replaces it.
        requireView().findViewById<EditText>(R.id.toolbar_items_edit_text_search).hint = getString(R.string.items)
        requireView().findViewById<TextView>(R.id.footer_text_check_all).setOnClickListener { viewModel.checkAll() }
    }

    private fun bindFooterActions(isItemsEmpty: Boolean) {
        // The view model is told before the icons and buttons are set up for the arrived state.
        viewModel.onDeliveryClicked()

        // The normal icon colour replaces the shadowed_button grey that the other footers apply.
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_hide_all).setColorFilter(resources.getColor(R.color.settings_icon_color))
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_plus).setColorFilter(resources.getColor(R.color.settings_icon_color))
        // The size passed is that of the list currently shown, which may be a filtered subset.
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_hide_all).setOnClickListener { viewModel.toggleCheckedFilter(adapter.currentList.size) }
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_plus).setOnClickListener {
            viewModel.selectOrder(args.orderReference)
        }

        requireView().findViewById<Button>(R.id.footer_btn_scan).apply {
            visibility = View.VISIBLE
            setText(R.string.scan)
            setOnClickListener { viewModel.onUncheckAllClicked() }
        }

        requireView().findViewById<Button>(R.id.footer_btn_done).apply {
            visibility = View.VISIBLE
            setText(R.string.done)
            setOnClickListener { viewModel.refresh() }
        }
    }

    private fun showCompletedFooter() {
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_hide_all).setColorFilter(resources.getColor(R.color.shadowed_button))
        // The done button is hidden and the completed button shown instead; the scan button's
        // visibility is left as it was.
        requireView().findViewById<Button>(R.id.footer_btn_done).visibility = View.GONE
        requireView().findViewById<Button>(R.id.footer_btn_completed).visibility = View.VISIBLE
    }

    private fun showOnMoveFooter() {
        // Unlike the arrived state, only the done listener is bound here, and button visibility is
        // not changed.
        viewModel.onPreDeliveryClicked()
        requireView().findViewById<ImageView>(R.id.toolbar_items_image_hide_all).setColorFilter(resources.getColor(R.color.shadowed_button))
        requireView().findViewById<Button>(R.id.footer_btn_done).setOnClickListener { viewModel.refresh() }
    }

    private fun initAdapter(params: ItemAdapterParams) {
        // Params from later emissions are ignored once the adapter exists.
        if (!::adapter.isInitialized) {
            adapter = createAdapter(params)
        }
    }

    private fun openScanOrRequestPermission() {
        // With the permission granted, the scan screen opens with the same three references;
        // without it, the system permission dialog is requested instead.
        if (hasCameraPermission()) {
            findNavController()
                .navigate(
                    OrderItemsFragmentDirections
                        .actionScanFragment(
                            args.orderReference,
                            args.routePointReference,
                            args.routeReference
                        )
                )
        } else {
            val permissions = listOf(Manifest.permission.CAMERA).toTypedArray()
            // request code of the camera permission request
            requestPermissions(permissions, 5547)
        }
    }

    private fun setPlusImageVisibility(visibility: Boolean) {
        requireView().findViewById<ImageView>(
            R.id.toolbar_items_image_plus
        ).visibility = getVisibility(visibility)
    }

    /**
     * true hides the search and hide_all icons, shows close, enables the field, clears its hint
     * and focuses it. false reverses the icons and clears the typed text.
     */
    private fun applySearchMode(visibility: Boolean) {
        requireView()
            .findViewById<ImageView>(R.id.toolbar_items_image_search)
            .visibility = getVisibility(!visibility)

        requireView()
            .findViewById<ImageView>(R.id.toolbar_items_image_hide_all)
            .visibility = getVisibility(!visibility)

        requireView()
            .findViewById<ImageView>(R.id.toolbar_items_image_close)
            .visibility = getVisibility(visibility)

        val editText = requireView()
            .findViewById<EditText>(
                R.id.toolbar_items_edit_text_search
            )

        editText.isEnabled = visibility
        if (visibility) {
            editText.hint = ""
            editText.requestFocus()
        } else
            editText.setText(null)

        // The view model is told last, after the views already reflect the new mode.
        viewModel.onSearchVisibilityChanged(visibility)
    }

    /**
     * GONE rather than INVISIBLE, so hidden toolbar icons free their space.
     */
    private fun getVisibility(visibility: Boolean) = if (visibility) View.VISIBLE else View.GONE
}
