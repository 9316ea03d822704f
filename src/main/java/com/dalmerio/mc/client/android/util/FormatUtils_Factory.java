/*
 * Supplies FormatUtils objects to Dagger: each get() call reads one value from each of the three
 * providers and passes them, in the order LocalizationUtils, DateFormatter, AppSettings, to a new
 * FormatUtils. Nothing is cached here, so repeated calls give distinct objects, and the providers
 * are read at call time rather than when the factory is built.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.config.AppSettings;

import javax.inject.Provider;

public final class FormatUtils_Factory implements Factory<FormatUtils> {
	private final Provider<LocalizationUtils> firstProvider;
	private final Provider<DateFormatter> secondProvider;
	private final Provider<AppSettings> thirdProvider;

	public FormatUtils_Factory(Provider<LocalizationUtils> firstProvider, Provider<DateFormatter> secondProvider, Provider<AppSettings> thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	public static FormatUtils_Factory create(Provider<LocalizationUtils> firstProvider, Provider<DateFormatter> secondProvider, Provider<AppSettings> thirdProvider) {
		return new FormatUtils_Factory(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * The static form builds an instance straight from providers without a factory object; the
	 * argument order must match the FormatUtils constructor.
	 */
	public static FormatUtils provideInstance(Provider<LocalizationUtils> firstProvider, Provider<DateFormatter> secondProvider, Provider<AppSettings> thirdProvider) {
		return new FormatUtils(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}

	@Override
	public FormatUtils get() {
		return provideInstance(firstProvider, secondProvider, thirdProvider);
	}
}
