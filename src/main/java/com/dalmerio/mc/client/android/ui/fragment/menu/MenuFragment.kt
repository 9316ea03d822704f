/*
 * Builds the main menu screen: a toolbar that navigates up, a sound switch, radio buttons that
 * choose a navigation app, a version label, and entries for logout and closing the app.
 * onViewCreated first connects clicks to NavigationMenuViewModel, then observes its LiveData.
 * Those observers check the current navigator's button, show or hide the Yandex Navigator button,
 * and react to logout and close events. Views are looked up through requireView each time, so
 * every step works only while the fragment's view exists.
 */
package com.dalmerio.mc.client.android.ui.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.ui.activity.MainActivity
import com.dalmerio.mc.client.android.util.PermissionUtils
import com.dalmerio.mc.client.android.util.getVersionLabel
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import javax.inject.Inject

class MenuFragment : ToolbarFragment() {

    @Inject
    lateinit var localizationUtils: LocalizationUtils

    override fun getToolbar(): Toolbar? = null

    /**
     * Uses the viewModelFactory inherited from ToolbarFragment, which must be set before first
     * access. The first access is in setupNotificationState, called from onViewCreated.
     */
    private val viewModel: NavigationMenuViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NavigationMenuViewModel::class.java)
    }

    private fun setupRadioButtons() {
        requireView().findViewById<MaterialRadioButton>(R.id.wazeButton).setOnLoggedClickListener {
            viewModel.selectWazeNavigator()
        }

        requireView().findViewById<MaterialRadioButton>(R.id.yandexNavButton).setOnLoggedClickListener {
            viewModel.selectYandexNavigator()
        }

        requireView().findViewById<MaterialRadioButton>(R.id.yandexMapsButton).setOnLoggedClickListener {
            viewModel.selectYandexMaps()
        }

        requireView().findViewById<MaterialRadioButton>(R.id.googleButton).setOnLoggedClickListener {
            viewModel.selectGoogleNavigator()
        }

        requireView().findViewById<MaterialRadioButton>(R.id.sygicButton).setOnLoggedClickListener {
            viewModel.selectSygicNavigator()
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are dropped when the view is
     * destroyed and registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.logoutEvent.observe(viewLifecycleOwner, Observer<Void?> {
            findNavController().navigate(R.id.accountScreenFragment)
        })

        viewModel.soundsEnabled.observe(viewLifecycleOwner, Observer<Boolean> { enabled ->
            requireView().findViewById<SwitchMaterial>(R.id.menuNotification).isChecked = enabled
        })

        // The String carried by each navigator LiveData is not read. Any emission simply checks
        // that navigator's button.
        viewModel.googleNavigator.observe(viewLifecycleOwner, Observer<String> { selected ->
            requireView().findViewById<MaterialRadioButton>(R.id.googleButton).isChecked = true
        })

        viewModel.yandexNavigator.observe(viewLifecycleOwner, Observer<String> { selected ->
            requireView().findViewById<MaterialRadioButton>(R.id.yandexNavButton).isChecked = true
        })

        viewModel.yandexMaps.observe(viewLifecycleOwner, Observer<String> { selected ->
            requireView().findViewById<MaterialRadioButton>(R.id.yandexMapsButton).isChecked = true
        })

        viewModel.wazeNavigator.observe(viewLifecycleOwner, Observer<String> { selected ->
            requireView().findViewById<MaterialRadioButton>(R.id.wazeButton).isChecked = true
        })

        viewModel.sygicNavigator.observe(viewLifecycleOwner, Observer<String> { selected ->
            requireView().findViewById<MaterialRadioButton>(R.id.sygicButton).isChecked = true
        })

        // When hasLongValue is true the Yandex Navigator button is shown. When false it is set to
        // GONE, so it takes up no space in the layout.
        viewModel.hasLongValue.observe(viewLifecycleOwner, Observer<Boolean> { isLong ->
            requireView().findViewById<MaterialRadioButton>(R.id.yandexNavButton)
                    .setVisibility(if (isLong) View.VISIBLE else View.GONE)
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, Observer<Void?> {
            // The cast requires the host activity to be a MainActivity. With another host, or with
            // no activity attached, it throws.
            PermissionUtils.closeApplication(activity as MainActivity)
        })

    }

    /**
     * A stateless listener with no reference to the fragment. It finds the NavController from the
     * clicked view.
     */
    private object NavigateBackClick : View.OnClickListener {

        override fun onClick(v: View) {
            Navigation.findNavController(v).navigateUp()
        }
    }


    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(getString(R.string.menu_title))
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp)
            setNavigationOnClickListener(NavigateBackClick)
        }
    }

    /**
     * Runs once the view exists. setupNotificationState sets the switch's starting state before
     * observeViewModel begins pushing soundsEnabled values.
     */
    private fun setupViews() {
        setupToolbar()
        setupNotificationState()
        setupRadioButtons()

        // If the activity or its application is missing, let returns null and the label is set to
        // null text, which TextView shows as empty.
        requireView().findViewById<TextView>(R.id.versionInfo).setText(
            activity?.application?.let { getVersionLabel(it, localizationUtils) }
        )

        requireView().findViewById<LinearLayout>(R.id.containerLogOut)
            .setOnLoggedClickListener { viewModel.logout() }

        requireView().findViewById<TextView>(R.id.menuTextCloseApp)
            .setOnLoggedClickListener { viewModel.onApplicationClosed() }

        // The switch has already toggled when this listener runs, so it passes the new state. As a
        // click listener, it does not fire when the soundsEnabled observer sets isChecked in code.
        requireView().findViewById<SwitchMaterial>(R.id.menuNotification).setOnLoggedClickListener {
            viewModel.setSoundsEnabled(requireView().findViewById<SwitchMaterial>(R.id.menuNotification).isChecked)
        }

    }

    private fun setupNotificationState() {
        requireView().findViewById<SwitchMaterial>(R.id.menuNotification).apply {
            isChecked = viewModel.areSoundsOn()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
