package com.dalmerio.mc.client.android.util;

import e.b.d_2;
import g.a.a;

import java.util.Locale;

/**
 * Each get() constructs a new DateFormatter, calling get() on the locale argument again every
 * time.
 */
public final class LocaleDependencyFactory implements d_2<DateFormatter> {

    private final a<Locale> localeProvider;

    public LocaleDependencyFactory(a<Locale> localeProvider) {

        this.localeProvider = localeProvider;

    }

    public static LocaleDependencyFactory create(a<Locale> localeProvider) {

        return new LocaleDependencyFactory(localeProvider);
    }

    public static DateFormatter newInstance(a<Locale> localeProvider) {

        return new DateFormatter(localeProvider.get());
    }

    @Override
    public DateFormatter get() {

        return newInstance(localeProvider);
    }
}
