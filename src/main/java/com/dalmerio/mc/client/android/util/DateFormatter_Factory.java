/*
 * Supplies DateFormatter objects for dependency injection. It holds one Locale provider and
 * resolves it only when get() runs, so a change in what that provider returns shows up in the next
 * DateFormatter built.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Locale;

/**
 * Each get() constructs a new DateFormatter, calling get() on the locale argument again every
 * time.
 */
public final class DateFormatter_Factory implements Factory<DateFormatter> {

    private final Provider<Locale> localeProvider;

    public DateFormatter_Factory(Provider<Locale> localeProvider) {

        this.localeProvider = localeProvider;

    }

    public static DateFormatter_Factory create(Provider<Locale> localeProvider) {

        return new DateFormatter_Factory(localeProvider);
    }

    public static DateFormatter newInstance(Provider<Locale> localeProvider) {

        // A null provider fails here with a NullPointerException.
        return new DateFormatter(localeProvider.get());
    }

    @Override
    public DateFormatter get() {

        return newInstance(localeProvider);
    }
}
