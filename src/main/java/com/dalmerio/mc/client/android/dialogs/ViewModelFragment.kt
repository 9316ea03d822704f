package com.dalmerio.mc.client.android.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalmerio.mc.client.android.di.HasActivityInjector
import javax.inject.Inject

/**
 * Base of the injected screens: the marker makes ActivityInjector inject the fragment, and
 * ViewModelFragment_MembersInjector sets viewModelFactory, which subclasses use to build their view models.
 */
abstract class ViewModelFragment : Fragment(), HasActivityInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Subclasses that cache looked-up views clear them here; they call it from onDestroyView.
     */
    open fun clearViewCache() {}
}
