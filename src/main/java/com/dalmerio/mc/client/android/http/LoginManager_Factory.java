/*
 * Dagger factory for LoginManager, whose only dependency is the core service controller: get()
 * resolves that provider and builds a new LoginManager on each call, while newLoginManager accepts
 * a controller the caller already has.
 */
package com.dalmerio.mc.client.android.http;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.service.CoreServiceController;

import dagger.internal.Factory;

public final class LoginManager_Factory implements Factory<LoginManager> {
	private final Provider<CoreServiceController> serviceHolderProvider;

	public LoginManager_Factory(Provider<CoreServiceController> serviceHolderProvider) {
		this.serviceHolderProvider = serviceHolderProvider;
	}

	public static LoginManager_Factory create(Provider<CoreServiceController> serviceHolderProvider) {
		return new LoginManager_Factory(serviceHolderProvider);
	}

	public static LoginManager newLoginManager(CoreServiceController serviceHolder) {
		return new LoginManager(serviceHolder);
	}

	/**
	 * The controller is fetched when this runs, not when the factory is created, so each
	 * LoginManager gets whatever the provider returns at that moment.
	 */
	public static LoginManager provideInstance(Provider<CoreServiceController> serviceHolderProvider) {
		return new LoginManager(serviceHolderProvider.get());
	}

	@Override
	public LoginManager get() {
		return provideInstance(serviceHolderProvider);
	}
}
