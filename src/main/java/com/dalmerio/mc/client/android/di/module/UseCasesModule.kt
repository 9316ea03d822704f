package com.dalmerio.mc.client.android.di.module

import dagger.Module

/**
 * Job, login, location and navigation helpers built from their constructors (JobsProvider,
 * YandexCredentials, ResourceHelper, RunNavigator).
 * AppComponentImpl creates these bindings by hand (no annotation processing runs), so this
 * module declares none and has no state to pass to the component builder.
 */
@Module
abstract class UseCasesModule
