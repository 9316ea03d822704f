/*
 * Keeps an activity behind location and storage permissions until all of them are granted. On
 * creation it checks the grants and, if any is missing, shows a disclosure dialog whose first
 * action starts a chain of Activity Result launchers. Each launcher's callback picks the next
 * request or opens the app's system settings page. When everything is granted,
 * dismissDialogAndContinue closes the dialog, reloads logback, and may ask Play services to check
 * the device location settings. The launchers are property initializers so they are registered
 * before the activity starts, as the Activity Result API requires.
 */
package com.dalmerio.mc.client.android.ui.activity.event

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.util.ContextInitializer

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.dalmerio.mc.client.android.dialog.DisclosureDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.di.HasActivityInjector
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.util.PermissionUtils
import com.dalmerio.mc.client.android.util.isAndroidQOrLater
import com.dalmerio.mc.client.android.util.isBelowAndroidQ
import com.dalmerio.mc.client.android.util.isFutureSdk

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import org.slf4j.LoggerFactory

abstract class LocationPermissionActivity : AppCompatActivity(), HasSupportFragmentInjector, HasActivityInjector {
    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var permissionHelper: PermissionUtils

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    open lateinit var dialogBuilder: DialogFactory

    /**
     * Set by showLocationDialog; non-null means the disclosure is showing and must be dismissed
     * once the permissions are complete.
     */
    private var locationDialog: DisclosureDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With every permission already granted, the disclosure is skipped and the flow continues
        // at once.
        if (hasAllPermissions()) {
            dismissDialogAndContinue()
        } else {
            showLocationDialog()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Used by launchPermission to ask again for a single permission refused in the multiple
     * request; a grant restarts the whole check, a refusal opens the app settings.
     */
    private val writeStorageLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> requestPermissionsIfNeeded()
            else -> showAppSettings(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun supportFragmentInjector() = dispatchingAndroidInjector

    /**
     * First step of the chain: a grant moves on to background location. If a rationale should be
     * shown, the app settings page opens; otherwise fine location is asked once more through
     * locationLauncher.
     */
    private val fineLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> showAppSettings(Manifest.permission.ACCESS_FINE_LOCATION)
            else -> locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Second attempt at fine location; a refusal here goes straight to the app settings instead of
     * asking again.
     */
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {

            granted -> backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
            else -> showAppSettings(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Below Android Q the result counts as granted, so the flow moves on to the storage pair
     * whatever the answer was.
     */
    private val backgroundLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            (granted or isBelowAndroidQ()) -> launchMultiplePermissions()
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> showAppSettings(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            else -> storageLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    /**
     * A grant leads to the read and write storage request; a refusal opens the app settings.
     */
    private val storageLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            else -> showAppSettings(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    /**
     * Continues only when no value in the result map is false. Otherwise each refused permission
     * is asked for again, one by one, through launchPermission.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        when {
            !permissions.values.contains(false) -> dismissDialogAndContinue()
            else -> permissions.forEach { (permission, isGranted) ->
                if (!isGranted) { launchPermission(permission) } }
        }
    }

    /**
     * Builds a settings request from the location request that LocationProvider makes for
     * settings.locationSave; only the failure path acts.
     */
    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(LocationProvider.createRequest(settings.locationSave))
        }
        val client: SettingsClient = LocationServices.getSettingsClient(this)

        val task = client.checkLocationSettings(builder.build())

        // Lets the user turn on the device location settings when they can be resolved
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    // The outcome of the resolution comes back through onActivityResult under this
                    // request code.
                    exception.startResolutionForResult((this@LocationPermissionActivity), 5544)
                } catch (sendEx: IntentSender.SendIntentException) { }
            }
        }
    }

    /**
     * Called from the dialog's first action and after a single grant; it checks again first, so a
     * complete set goes straight on.
     */
    private fun requestPermissionsIfNeeded() {
        when {
            hasAllPermissions() -> dismissDialogAndContinue()
            else -> fineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Opens this package's system details page; permissionHelper turns the permission into a
     * request code so results can be told apart.
     */
    private fun showAppSettings(permission: String) {
        startActivityForResult(Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts(permissionHelper.getPackageScheme(), packageName, null) },
            permissionHelper.getPermissionRequestCode(permission))
    }

    /**
     * Clears the current logback context and runs its automatic configuration again.
     */
    private fun reconfigureLogging() {
        val ctx = LoggerFactory.getILoggerFactory() as LoggerContext
        ctx.reset()
        ContextInitializer(ctx).autoConfig()
    }

    /**
     * On Q or later, unless isFutureSdk is true, background location is the required location
     * permission; otherwise fine location is. Both storage permissions are required in every case.
     * For example, on Q with background location granted but read storage refused, the result is
     * false.
     */
    private fun hasAllPermissions(): Boolean = when {
        isAndroidQOrLater() && !isFutureSdk() -> isPermissionGranted(this, "android.permission.ACCESS_BACKGROUND_LOCATION")
        else -> isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
    } && isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      && isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun isPermissionGranted(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Logging is reloaded only when a dialog was showing, but the location settings check runs
     * either way.
     */
    private fun dismissDialogAndContinue() {
        locationDialog?.let {
            it.dismiss()
            locationDialog = null
            reconfigureLogging()
        }

        // Only runs the Play services check when settings.locationEnable is set.
        requestLocationSettingsIfEnabled()
    }

    private fun launchPermission(permission: String) {
        writeStorageLauncher.launch(permission)
    }

    private fun launchMultiplePermissions() {
        multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    private fun requestLocationSettingsIfEnabled() {
        if (settings.locationEnable)
            checkLocationSettings()
    }

    private fun showLocationDialog() {
        val dialog = supportFragmentManager

        // Dismisses a dialog left over under the same tag before showing a new one
        val existingDialog = dialog.findFragmentByTag("_dialog_location")
        // Avoids two disclosure dialogs stacking, for example after the activity is recreated.
        if (existingDialog != null) {
            if (existingDialog.isAdded) {
                val dialogTransactionRemove = dialog.beginTransaction()
                (existingDialog as DisclosureDialog).dismiss()
                dialogTransactionRemove.commit()
            }
        }
        // The first callback starts the permission chain; the second closes the application
        // through PermissionUtils.
        locationDialog = DisclosureDialog.create(dialogBuilder.applyDenyDialog(
            { requestPermissionsIfNeeded() },
            { PermissionUtils.closeApplication(this) }))
        locationDialog!!.show(dialog, "_dialog_location")
    }
}
