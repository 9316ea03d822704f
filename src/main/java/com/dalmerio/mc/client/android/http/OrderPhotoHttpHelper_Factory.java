package com.dalmerio.mc.client.android.http;

import e.b.d_2;

/**
 * Each get() builds a separate OrderPhotoHttpHelper around whatever HttpClient the supplier yields
 * at that moment.
 */
public final class OrderPhotoHttpHelper_Factory implements d_2<OrderPhotoHttpHelper> {
	private final g.a.a<HttpClient> httpClientProvider;

	public OrderPhotoHttpHelper_Factory(g.a.a<HttpClient> httpClientProvider) {
		this.httpClientProvider = httpClientProvider;
	}

	public static OrderPhotoHttpHelper_Factory create(g.a.a<HttpClient> httpClientProvider) {
		return new OrderPhotoHttpHelper_Factory(httpClientProvider);
	}

	public static OrderPhotoHttpHelper newOrderPhotoHttpHelper(HttpClient httpClient) {
		return new OrderPhotoHttpHelper(httpClient);
	}

	public static OrderPhotoHttpHelper provideInstance(g.a.a<HttpClient> httpClientProvider) {
		return new OrderPhotoHttpHelper(httpClientProvider.get());
	}

	@Override
	public OrderPhotoHttpHelper get() {
		return provideInstance(httpClientProvider);
	}
}
