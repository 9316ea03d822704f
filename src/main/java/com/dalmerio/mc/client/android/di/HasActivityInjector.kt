package com.dalmerio.mc.client.android.di

/**
 * A marker interface for Activities or Fragments which require injection.
 */
interface HasActivityInjector
