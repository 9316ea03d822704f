/*
 * Dagger factory for OrderPhotoHttpHelper: get() resolves the HttpClient provider and wraps the
 * result in a new helper on each call. The factory keeps no instance, so any sharing of the client
 * depends on the provider it was given.
 */
package com.dalmerio.mc.client.android.http;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderPhotoHttpHelper_Factory implements Factory<OrderPhotoHttpHelper> {
	private final Provider<HttpClient> httpClientProvider;

	public OrderPhotoHttpHelper_Factory(Provider<HttpClient> httpClientProvider) {
		this.httpClientProvider = httpClientProvider;
	}

	public static OrderPhotoHttpHelper_Factory create(Provider<HttpClient> httpClientProvider) {
		return new OrderPhotoHttpHelper_Factory(httpClientProvider);
	}

	public static OrderPhotoHttpHelper newOrderPhotoHttpHelper(HttpClient httpClient) {
		return new OrderPhotoHttpHelper(httpClient);
	}

	public static OrderPhotoHttpHelper provideInstance(Provider<HttpClient> httpClientProvider) {
		return new OrderPhotoHttpHelper(httpClientProvider.get());
	}

	@Override
	public OrderPhotoHttpHelper get() {
		return provideInstance(httpClientProvider);
	}
}
