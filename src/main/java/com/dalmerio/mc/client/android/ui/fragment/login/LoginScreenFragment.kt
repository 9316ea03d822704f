/*
 * Runs the login screen: it inflates the layout, wires the login, settings and account tab clicks,
 * and passes the typed username and password with an account name to LoginViewModel. Outcomes come
 * back through the view model's LiveData, which toggles the progress overlay and input enablement,
 * opens an error dialog chosen by an integer code, or on success posts a fragment result and
 * navigates on. The settings button either asks for the settings password in a dialog or, when
 * none is set, stores the current locale and opens settings directly. onActivityResult later
 * compares that stored locale with the current one. onViewCreated hands settings to the logger and
 * the version label to the view model, then calls setupViews and observeViewModel, both of which
 * look views up through requireView.
 */
package com.dalmerio.mc.client.android.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.dialog.InputDialog
import com.dalmerio.mc.client.android.dialogs.BaseDialog
import com.dalmerio.mc.client.android.dialogs.DialogFactory
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.util.getVersionLabel
import com.dalmerio.mc.client.android.util.hideKeyboard
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.navigation2.handleNavigation
import com.dalmerio.mc.client.android.util.navigation2.returnToAccountDestination
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.dalmerio.mc.client.android.util.update.GooglePlayUpdater
import javax.inject.Inject
import kotlin.system.exitProcess
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class LoginScreenFragment : ToolbarFragment() {

    @Inject
    protected lateinit var dialogBuilder: DialogFactory

    @Inject
    protected lateinit var updateChecker: GooglePlayUpdater

    @Inject
    protected lateinit var localizationUtils: LocalizationUtils

    @Inject
    protected lateinit var settings: AppSettings

    private val args: LoginScreenFragmentArgs by navArgs()

    /**
     * Created on first use with the inherited viewModelFactory and scoped to this fragment, so
     * every call here shares one instance.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    private fun onViewsReady() {}

    // Back on the login screen closes the whole app
    private fun registerBackHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            activity?.finishAndRemoveTask()
            exitProcess(0)
        }
    }

    private fun observeViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { showLoginError(it) }
        viewModel.progressVisible.observe(viewLifecycleOwner) { visible ->
            val progress: FrameLayout = requireView().findViewById(R.id.progress_view)
            progress.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // A true value enables both the scroll container and the login button, and false disables
        // both.
        viewModel.progressHidden.observe(viewLifecycleOwner) { enabled ->
            val scroll: NestedScrollView = requireView().findViewById(R.id.layout_activity_login)
            scroll.isEnabled = enabled
            val loginButton: Button = requireView().findViewById(R.id.button_log_in)
            loginButton.isEnabled = enabled
        }
        viewModel.loginSuccessEvent.observe(viewLifecycleOwner) {
            viewModel.logLoginSuccess()
            // The result is posted under "login_successful" before navigating, so a listener
            // registered for that key gets the flag once it is started.
            setFragmentResult(
                "login_successful",
                bundleOf("result_login_successful" to true)
            )
            findNavController().navigate(
                LoginNavActions.successLoginAction()
            )
        }
    }

    private fun setupViews() {

        val buttonLogIn: Button = requireView().findViewById(R.id.button_log_in)
        buttonLogIn.setOnLoggedClickListener {
            activity?.hideKeyboard()
            // This accountName is the String property defined below, since the local TextView with
            // the same name is declared later in this method.
            submitLogin(accountName)
        }
        val imageSettings: ImageView = requireView().findViewById(R.id.button_settings)
        imageSettings.setOnLoggedClickListener {
            viewModel.logClickSettings()
            onPasswordSubmit()
        }
        val tabAccount: ConstraintLayout = requireView().findViewById(R.id.tab_account)
        tabAccount.setOnLoggedClickListener {
            findNavController().handleNavigation(returnToAccountDestination() )
        }

        val editTextLogIn: TextInputEditText = requireView().findViewById(R.id.edit_username)
        // Prefills the username from the view model. The password field is left as the layout has
        // it.
        editTextLogIn.setText(viewModel.getLogin())

        val version: TextView = requireView().findViewById(R.id.version_code)
        val textVersion = getVersionLabel(activity?.application, localizationUtils)
        version.text = textVersion

        val accountName: TextView = requireView().findViewById(R.id.account_name)
        accountName.text = settings.account

        // Starts the update check only while attached to an activity.
        activity?.let { updateChecker.startUpdateIfNeeded(it) }

        // If registering the keyboard listener throws, updateHeaderVisibility is never called, so
        // the catch block makes the version label and settings button visible.
        try {
            val activity: FragmentActivity = requireActivity()
            KeyboardVisibilityEvent.setEventListener(
                activity,
                viewLifecycleOwner,
                KeyboardVisibilityEventListener { open -> updateHeaderVisibility(open) })
        } catch (e: Exception) {
            logError("Keyboard event crash " + e.message, logTag(this), e)
            val version: TextView? = requireView().findViewById(R.id.version_code)
            version?.let { it.isVisible = true }
            val informer: ImageView? = requireView().findViewById(R.id.button_settings)
            informer?.let { it.isVisible = true }
        }
        onViewsReady()
        registerBackHandler()
    }

    /**
     * Uses the navigation argument unless it is empty. For example, args.account "" falls back to
     * settings.account.
     */
    private val accountName: String
        get() = args.account.ifEmpty { settings.account }


    /**
     * Reads both fields at call time, so the error dialog's retry path sends whatever is typed
     * when the retry is clicked.
     */
    private fun submitLogin(account: String) {
        val editTextLogIn: TextInputEditText = requireView().findViewById(R.id.edit_username)
        val login = editTextLogIn.text.toString()
        val editTextPassword: TextInputEditText = requireView().findViewById(R.id.edit_password)
        val password = editTextPassword.text.toString()
        viewModel.login(account, login, password)
    }

    private fun onPasswordSubmit() {
        val password = viewModel.getSettingPassword()
        // Trimming drops every character up to and including the space, so a password of "  "
        // counts as unset and goes straight to settings without a prompt.
        if (password.trim { it <= ' ' }.isNotEmpty()) {
            val data = dialogBuilder.passwordPromptDialog({ userPassword: String ->
                activity?.hideKeyboard()
                // Compares the typed text with the stored password exactly. On a match it
                // navigates through the activity's nav host, and on a mismatch it only shows a
                // toast and keeps the user on login.
                if (userPassword == password) {
                    val navController = Navigation.findNavController(
                        requireActivity(), R.id.my_nav_host_fragment
                    )
                    navController.navigate(R.id.settingsScreenFragment)
                } else {
                    Toast.makeText(
                        activity, getString(R.string.mx_incorrect_password), Toast.LENGTH_SHORT
                    ).show()
                }
            }, DialogCloseListener)
            InputDialog.create(data).show(parentFragmentManager, "_dialog_login")
        } else {
            // Stores the locale in use before settings opens, so onActivityResult can tell whether
            // it changed.
            viewModel.pendingLogin = viewModel.getLocale()
            findNavController().navigate(
                LoginNavActions.settingsAction()
            )
        }
    }

    private fun showLoginError(errorType: Int) {
        val data: BaseDialog.BaseDialogData
        // Each listed code picks a dialog and a string resource. Any other code, including new
        // ones from the view model, falls to the unknown error dialog.
        when (errorType) {
            5 -> data = dialogBuilder.customWarningDialog(R.string.empty_username, DialogDismissListener)
            6 -> data = dialogBuilder.customWarningDialog(R.string.empty_password, DialogDismissListener)
            2 -> data = dialogBuilder.iconWarningDialog(R.string.invalid_login_or_password, DialogDismissListener)
            10 -> data = dialogBuilder.customWarningDialog(R.string.fail_user_already_logged_in, DialogDismissListener)
            // This dialog gets a listener that hides the keyboard and submits the login again with
            // the current field values.
            3 -> {
                val closeListener =
                    View.OnClickListener { view ->
                        activity?.hideKeyboard()
                        submitLogin(accountName)
                    }
                data = dialogBuilder.noInternetDialog(closeListener, DialogDismissListener)
            }
            14 -> data = dialogBuilder.customWarningDialog(R.string.driver_invalid, DialogDismissListener)
            15 -> {
                // Only this case logs a failed login before its dialog is shown.
                viewModel.logLoginFailed()
                data = dialogBuilder.incorrectAccountDialog(DialogDismissListener)
            }
            else -> data = dialogBuilder.unknownErrorDialog(DialogDismissListener)
        }
        val dialog = BaseDialog.newInstance(data)
        // Uses the same tag as the password prompt dialog.
        dialog.show(parentFragmentManager, "_dialog_login")
    }

    /**
     * Has no action of its own on click; any closing is left to the dialog.
     */
    private object DialogCloseListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    private object DialogDismissListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Uses view? so a keyboard event that arrives after the view is gone does nothing. When the
     * keyboard is open, the version label and settings button are hidden.
     */
    private fun updateHeaderVisibility(isOpen: Boolean) {
        val version: TextView? = view?.findViewById(R.id.version_code)
        version?.let { it.isVisible = !isOpen }
        val informer: ImageView? = view?.findViewById(R.id.button_settings)
        informer?.let { it.isVisible = !isOpen }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_login, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, including returns from settings or dialogs, not only on the first
        // display.
        viewModel.logOpenLoginScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the injected settings to the shared logger before setupViews runs, so logging
        // from the click listeners and the view model sees them.
        AppLogger.getInstance().settings =
            settings
        viewModel.appVersion = getVersionLabel(activity?.application, localizationUtils)
        setupViews()
        observeViewModel()
    }

    override fun getToolbar(): Toolbar? =
        view?.findViewById(R.id.toolbar)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only to request code 10, and only when the locale differs from the one stored in
        // onPasswordSubmit; it then navigates to the login destination again.
        if (10 == requestCode && viewModel.pendingLogin != viewModel.getLocale()) {
            val navController = Navigation.findNavController(
                requireActivity(), R.id.my_nav_host_fragment
            )
            navController.navigate( R.id.loginScreenFragment)
        }
        if (requestCode == 11) {
            // For request code 11, any result other than RESULT_OK is only logged at debug level
            // with its code. Nothing else is retried or shown.
            if (resultCode != Activity.RESULT_OK) {
                logDebug(
                    "Update flow failed! Result code: $resultCode",
                    logTag(
                        this
                    )
                )
            }
        }
    }
}
