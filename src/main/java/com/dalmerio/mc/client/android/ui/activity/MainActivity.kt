/*
 * Hosts the navigation graph in one activity and turns view-model output and config links into
 * screens and dialogs. onCreate applies the splash theme, inflates the layout and asks the view
 * model to check root. It then applies any intent data as client config, registers fragment
 * callbacks that wire toolbars and orientation, and starts observing; onNewIntent repeats the
 * config step. Back and up presses first push an event name for the current destination into the
 * shared back-press subject, and only then let navigation move. Log-out, config results and root
 * detection all end in showEventDialog, which picks a dialog from the AlertType.
 */
package com.dalmerio.mc.client.android.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.DialogMarker
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.ui.activity.event.LocationPermissionActivity
import com.dalmerio.mc.client.android.util.ContentResolverUtils
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.ViewUtils
import com.dalmerio.mc.client.android.util.events.AttachmentsEvent
import com.dalmerio.mc.client.android.util.events.OrderScreenEvent
import com.dalmerio.mc.client.android.util.events.RunEvent
import com.dalmerio.mc.client.android.util.events.SearchEvent
import com.dalmerio.mc.client.android.util.events.SignatureEvent
import com.dalmerio.mc.client.android.util.isAndroidOreoOrLater
import javax.inject.Inject

class MainActivity : LocationPermissionActivity() {

    /**
     * Builds every dialog that showEventDialog shows.
     */
    @Inject
    override lateinit var dialogBuilder: DialogFactory
    /**
     * Shared subject that dispatchBackPressEvent pushes event names into; its subscribers decide
     * what each name means.
     */
    @Inject
    internal lateinit var backPressSubject: SubjectHolder

    /**
     * Creates MainViewModel in this activity's store with viewModelFactory on first access to
     * viewModel, so the factory is only read at that point.
     */
    private val viewModelLazy = ViewModelLazy(MainViewModel::class, { viewModelStore }, { viewModelFactory })
    private val viewModel: MainViewModel by viewModelLazy

    override fun onSupportNavigateUp(): Boolean {
        val navController = NavHostFragment.findNavController(
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        )
        // Must run before navigateUp, because afterwards currentDestination would already be the
        // screen being returned to.
        dispatchBackPressEvent(navController.currentDestination?.id)
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        val navController = NavHostFragment.findNavController(
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        )
        // Sent before super.onBackPressed for the same reason as in onSupportNavigateUp.
        dispatchBackPressEvent(navController.currentDestination?.id)
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        // A reused activity receives later config links here, since onCreate only reads the
        // launching intent.
        intent.data?.let { handleIntentData(it) }
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_main)

        viewModel.checkRoot()

        // The launch intent may carry a config URI; without data nothing is applied and no dialog
        // appears.
        intent.data?.let { handleIntentData(it) }

        // Marked open here and marked closed again in onDestroy.
        AppLogger.getInstance().setAppClosed(false)

        // Passing true below makes these callbacks fire for child fragments too, such as those
        // inside the nav host.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                // Each resumed ToolbarFragment with a toolbar becomes the action bar, so the most
                // recently resumed one wins.
                if (fragment is ToolbarFragment && fragment.toolbar != null) {
                    setupToolbar(fragment.toolbar!!)
                }
            }

            override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fragmentManager, fragment, v, savedInstanceState)
                if (fragment is ToolbarFragment) {
                    // A toolbar screen's view makes the main container visible; other fragments
                    // leave its visibility unchanged.
                    ViewUtils.setVisible(findViewById<FrameLayout>(R.id.main_container), true)
                }

                // Dialogs are skipped so that showing one does not change the orientation of the
                // screen under it; DialogMarker fragments lock to portrait and all others follow
                // the user's setting.
                if (fragment !is BaseDialog) {
                    requestedOrientation = if (fragment is DialogMarker) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_USER
                    }
                }
            }

        }, true)

        // Insets are set up after setContentView because they need main_container to exist.
        setupSystemInsets()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.getInstance().setAppClosed(true)
    }

    override fun onStart() {
        // Start and stop hooks: onStart saves the tracker state, and onStop below updates its
        // totals.
        viewModel.onResume()
        super.onStart()
    }

    override fun onStop() {
        viewModel.onPause()
        super.onStop()
    }

    /**
     * Makes the toolbar the action bar and links it to the nav controller; AppBarConfiguration
     * built from the whole graph treats the start destination as top level, so it shows no up
     * arrow.
     */
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val navController = NavHostFragment.findNavController(
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        )
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder(navController.graph).build())
    }

    private fun handleIntentData(data: Uri) {
        // Reads the URI through the content resolver; a null result is reported as a failed
        // config.
        viewModel.applyConfig(ContentResolverUtils.readClientConfig(contentResolver, data))
    }

    private fun setupSystemInsets() {
        val window = window
        // Makes the system bars draw transparently so content can extend behind them.
        if (isAndroidOreoOrLater()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
        }

        val container = findViewById<FrameLayout>(R.id.main_container)
        if (isAndroidOreoOrLater()) {
            // These flags let the container lay out under the navigation bar. The insets listener
            // then pads the top and bottom by the system bar sizes and keeps the left and right
            // padding, so content is not hidden. requestApplyInsets asks for insets to be
            // dispatched so the padding gets applied.
            container.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            container.setOnApplyWindowInsetsListener { v, insets ->
                container.setPadding(
                    container.paddingLeft,
                    insets.systemWindowInsetTop,
                    container.paddingRight,
                    insets.systemWindowInsetBottom
                )
                insets
            }
            container.requestApplyInsets()
        }
    }

    private fun observeViewModel() {
        // Every log-out sends the user to the account screen with either an already-logged-in or
        // an unknown-error dialog.
        viewModel.logOutEvents.observe(this) { navigateToAccount(it) }

        // true means the config was saved, so the user goes to the account screen with a success
        // dialog; false only shows the failure dialog on the current screen.
        viewModel.settingsUpdatedLive.observe(this) {
            if (it) {
                navigateToAccount(AlertType.CONFIG_SUCCESS)
            } else {
                showEventDialog(AlertType.CONFIG_FAILED)
            }
        }

        viewModel.rootDetectedLive.observe(this) { showEventDialog(AlertType.ROOT_DETECTED) }
    }

    private fun navigateToAccount(event: AlertType?) {
        val navController = NavHostFragment.findNavController(
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        )
        // Navigation happens first and the dialog is shown on top; for a null event the else
        // branch gives the unknown error dialog.
        navController.navigate(R.id.accountScreenFragment)
        showEventDialog(event)
    }

    private fun showEventDialog(event: AlertType?) {
        val fragmentManager = supportFragmentManager
        // Maps the alert to a dialog. CONNECTION_ERROR passes DismissListener for both of its
        // listeners, and null or any unlisted type falls to the unknown error dialog.
        val dialog = when (event) {
            AlertType.CONNECTION_ERROR -> {
                dialogBuilder.noInternetDialog(DismissListener, DismissListener)
            }

            AlertType.USER_ALREADY_LOGGED_IN -> {
                dialogBuilder.alreadyLoggedInDialog(DismissListener)
            }

            AlertType.SCHEDULE_CHANGED -> {
                dialogBuilder.plainMessageDialog(R.string.msg_schedule_updated_title, DismissListener)
            }

            AlertType.CONFIG_SUCCESS -> {
                dialogBuilder.successDialog(R.string.msg_config_success, DismissListener)
            }

            AlertType.CONFIG_FAILED -> {
                dialogBuilder.iconWarningDialog(R.string.msg_config_failed, DismissListener)
            }

            AlertType.ROOT_DETECTED -> {
                // This is the only dialog whose button does something: it finishes the activity.
                dialogBuilder
                    .customWarningDialog(R.string.root_dialog, View.OnClickListener { finish() })
            }

            else -> dialogBuilder.unknownErrorDialog(DismissListener)
        }
        // All dialogs share the "_dialog" tag in the support fragment manager.
        BaseDialog.newInstance(dialog).show(fragmentManager, "_dialog")
    }

    /**
     * No-op click listener for buttons that need no extra action; as an object it is one shared
     * instance.
     */
    object DismissListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Emits the enum constant's name for the destination being left; for example,
     * runDetailsFragment yields RunEvent.BackToRuns.name. Any other destination, or null, emits
     * nothing.
     */
    private fun dispatchBackPressEvent(destination: Int?) {
        val backPressEvent = backPressSubject.subject

        when (destination) {
            R.id.runDetailsFragment -> {
                backPressEvent.onNext(RunEvent.BackToRuns.name)
            }

            R.id.orderDetailsFragment -> {
                backPressEvent.onNext(OrderScreenEvent.BackToRun.name)
            }

            R.id.signatureFragment -> {
                backPressEvent.onNext(SignatureEvent.BackFromSignatureScreen.name)

            }

            R.id.searchFragment -> {
                backPressEvent.onNext(SearchEvent.BackFromSearchScreen.name)

            }

            R.id.confirmation_fragment -> {
                backPressEvent.onNext(AttachmentsEvent.ClickAttachmentsBack.name)

            }
        }
    }
}
