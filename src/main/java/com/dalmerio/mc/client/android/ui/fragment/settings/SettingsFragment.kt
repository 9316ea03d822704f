/*
 * Shows the settings screen and connects its switches and text inputs to a SettingsViewModel in
 * both directions. Once the view exists, switch and focus listeners send user changes to the view
 * model. Observers copy the view model's values back into the same widgets, and loadSettings then
 * fills them from stored settings. Views are looked up through a per-fragment cache keyed by id.
 * That cache is emptied when the view is destroyed, so the next view hierarchy is looked up fresh.
 */
package com.dalmerio.mc.client.android.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.maxunits.maximus_scs.R

class SettingsFragment : ToolbarFragment() {
    protected lateinit var httpClient: HttpClient

    companion object {
        // Gives the focus listeners access to the fragment's view model
        fun viewModelOf(fragment: SettingsFragment): SettingsViewModel = fragment.getViewModel()
    }

    /**
     * Registers one observer per view model value, each writing its value into one widget. Binding
     * them to viewLifecycleOwner removes them when the view is destroyed, so they are registered
     * again on every onViewCreated.
     */
    private fun observeViewModel() {
        getViewModel().apply {
            getServerEnabled().observe(viewLifecycleOwner, Observer { save ->
                (findCachedView(R.id.menu_server) as SwitchMaterial).apply {
                    // Setting isChecked fires the checked-change listener installed in setupViews
                    // whenever the state actually changes, so a loaded value is passed back
                    // through the matching view model setter.
                    isChecked = save
                }
            })
            getHost().observe(viewLifecycleOwner, Observer { host ->
                findCachedView(R.id.settings_input_host)!!.findViewById<TextInputEditText>(R.id.v_string_edit_text_without_status).apply {
                    // setText does not move focus, so this update is not saved back. Saving
                    // happens only when the user leaves the field.
                    setText(host)
                }
            })
            getPort().observe(viewLifecycleOwner, Observer { host ->
                findCachedView(R.id.settings_input_port)!!.findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                    setText(host)
                }
            })
            getTrackingInterval().observe(viewLifecycleOwner, Observer { host ->
                findCachedView(R.id.tracking_input_interval)!!.findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                    setText(host)
                }
            })
            getTrackingBatch().observe(viewLifecycleOwner, Observer { host ->
                findCachedView(R.id.tracking_input_batch)!!.findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                    setText(host)
                }
            })
            getSettingsLock().observe(viewLifecycleOwner, Observer { host ->
                findCachedView(R.id.settings_input_settings_lock)!!.findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                    setText(host)
                }
            })
            getTrackingEnabled().observe(viewLifecycleOwner, Observer { save ->
                (findCachedView(R.id.menu_tracking) as SwitchMaterial).apply {
                    isChecked = save
                }
            })
            getOtherEnabled().observe(viewLifecycleOwner, Observer { save ->
                (findCachedView(R.id.menu_other) as SwitchMaterial).apply {
                    isChecked = save
                }
            })
        }
    }

    /**
     * Installs hints and write-back listeners. It must run after the view is inflated, because
     * findCachedView returns null before then and the casts and !! would throw.
     */
    private fun setupViews() {
        (findCachedView(R.id.menu_server) as SwitchMaterial).setOnCheckedChangeListener { _, isChecked -> viewModelOf(this).setServerEnabled(isChecked) }
        (findCachedView(R.id.menu_tracking) as SwitchMaterial).setOnCheckedChangeListener { _, isChecked -> viewModelOf(this).setTrackingEnabled(isChecked) }
        (findCachedView(R.id.menu_other) as SwitchMaterial).setOnCheckedChangeListener { _, isChecked -> viewModelOf(this).setOtherEnabled(isChecked) }

        // The container label lets the inner lambda hand the included layout, rather than the edit
        // field, to the listener. The listener then finds its own field within that layout.
        findCachedView(R.id.settings_input_host)!!.apply container@{
            findViewById<TextInputLayout>(R.id.v_string_text_layout_without_status).hint=getString(R.string.mx_activity_preferences_host)
            findViewById<TextInputEditText>(R.id.v_string_edit_text_without_status).apply {
                setOnFocusChangeListener(HostFocusListener(this@container, this@SettingsFragment))
            }
        }
        findCachedView(R.id.settings_input_port)!!.apply container@{
            findViewById<TextInputLayout>(R.id.v_int_text_layout_without_status).hint=getString(R.string.mx_activity_preferences_port)
            findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                setOnFocusChangeListener(PortFocusListener(this@container, this@SettingsFragment))
            }
        }
        findCachedView(R.id.tracking_input_interval)!!.apply container@{
            findViewById<TextInputLayout>(R.id.v_int_text_layout_without_status).hint=getString(R.string.mx_activity_preferences_retrieveInterval)
            findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                setOnFocusChangeListener(IntervalFocusListener(this@container, this@SettingsFragment))
            }
        }
        findCachedView(R.id.tracking_input_batch)!!.apply container@{
            findViewById<TextInputLayout>(R.id.v_int_text_layout_without_status).hint=getString(R.string.mx_activity_preferences_batchCover)
            findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                setOnFocusChangeListener(BatchFocusListener(this@container, this@SettingsFragment))
            }
        }

        findCachedView(R.id.settings_input_settings_lock)!!.apply container@{
            findViewById<TextInputLayout>(R.id.v_int_text_layout_without_status).hint=getString(R.string.mx_activity_preferences_settings_lock)
            findViewById<TextInputEditText>(R.id.v_int_edit_text_without_status).apply {
                setOnFocusChangeListener(SettingsLockFocusListener(this@container, this@SettingsFragment))
            }
        }
    }

    /**
     * Built on first use with the fragment as store owner, so one view model instance serves every
     * view hierarchy this fragment instance creates.
     */
    private val viewModelLazy: Lazy<SettingsViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_settings_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are installed before observers and loading. Values posted by loadSettings
        // therefore meet switches whose listeners are already attached.
        setupViews()
        observeViewModel()
        // Loading last means every observer is registered by the time the values are posted.
        getViewModel().loadSettings()
    }

    override fun getToolbar(): Toolbar = findCachedView(R.id.header)!!.findViewById(R.id.toolbar)

    private fun getViewModel(): SettingsViewModel = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the hierarchy just destroyed. Without clearing, the next
        // onViewCreated would get back these stale views instead of the new ones.
        clearViewCache()
    }

    // Looks up a view of the fragment's layout once and keeps it by id
    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The non-local return leaves the method with null and caches nothing when there is no
            // view yet or the id is absent, so a later call tries again.
            view?.findViewById(viewId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Maps a view id to the view found for it. It only ever holds views of the current view
     * hierarchy.
     */
    private var viewCache = HashMap<Int, View>()
}
