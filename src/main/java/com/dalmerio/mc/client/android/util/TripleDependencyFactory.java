package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.config.AppSettings;

import g.a.a;

/**
 * Every get() creates a new FormatUtils, fetching all three dependencies from their providers at
 * that moment. No instance is kept between calls.
 */
public final class TripleDependencyFactory implements e.b.d_2<FormatUtils> {
	private final a<LocalizationUtils> firstProvider;
	private final a<DateFormatter> secondProvider;
	private final a<AppSettings> thirdProvider;

	public TripleDependencyFactory(a<LocalizationUtils> firstProvider, a<DateFormatter> secondProvider, a<AppSettings> thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	public static TripleDependencyFactory create(a<LocalizationUtils> firstProvider, a<DateFormatter> secondProvider, a<AppSettings> thirdProvider) {
		return new TripleDependencyFactory(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * Arguments reach the FormatUtils constructor in the provider order: localization, date
	 * formatter, then settings.
	 */
	public static FormatUtils provideInstance(a<LocalizationUtils> firstProvider, a<DateFormatter> secondProvider, a<AppSettings> thirdProvider) {
		return new FormatUtils(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}

	@Override
	public FormatUtils get() {
		return provideInstance(firstProvider, secondProvider, thirdProvider);
	}
}
