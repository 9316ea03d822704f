package com.dalmerio.mc.client.android.di.module

import dagger.Module

/**
 * The view model map (view model class to provider) and the ViewModelFactory built from it.
 * AppComponentImpl creates these bindings by hand (no annotation processing runs), so this
 * module declares none and has no state to pass to the component builder.
 */
@Module
abstract class ViewModelsModule
