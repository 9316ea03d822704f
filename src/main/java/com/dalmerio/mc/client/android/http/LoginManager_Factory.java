package com.dalmerio.mc.client.android.http;

import com.dalmerio.mc.client.android.service.CoreServiceController;

import e.b.d_2;

/**
 * Produces LoginManager from a CoreServiceController; each get() builds a new LoginManager.
 */
public final class LoginManager_Factory implements d_2<LoginManager> {
	private final g.a.a<CoreServiceController> serviceHolderProvider;

	public LoginManager_Factory(g.a.a<CoreServiceController> serviceHolderProvider) {
		this.serviceHolderProvider = serviceHolderProvider;
	}

	public static LoginManager_Factory create(g.a.a<CoreServiceController> serviceHolderProvider) {
		return new LoginManager_Factory(serviceHolderProvider);
	}

	public static LoginManager newLoginManager(CoreServiceController serviceHolder) {
		return new LoginManager(serviceHolder);
	}

	public static LoginManager provideInstance(g.a.a<CoreServiceController> serviceHolderProvider) {
		// The controller is fetched only when an instance is requested, not when the factory is
		// created.
		return new LoginManager(serviceHolderProvider.get());
	}

	@Override
	public LoginManager get() {
		return provideInstance(serviceHolderProvider);
	}
}
