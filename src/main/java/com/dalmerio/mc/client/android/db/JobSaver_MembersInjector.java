/*
 * Sets JobSaver's mapper field from a NonValidStatusReporter provider. injectMembers takes a fresh
 * value from the provider on each call and hands it to the static injectMapper, which writes the
 * field directly; JobSaver_Factory calls injectMapper itself after construction.
 */
package com.dalmerio.mc.client.android.db;

import javax.inject.Provider;
import com.dalmerio.mc.client.android.util.NonValidStatusReporter;

import dagger.MembersInjector;

public final class JobSaver_MembersInjector implements MembersInjector<JobSaver> {
    private final Provider<NonValidStatusReporter> mapperProvider;

    public JobSaver_MembersInjector(Provider<NonValidStatusReporter> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static MembersInjector<JobSaver> create(Provider<NonValidStatusReporter> mapperProvider) {
        return new JobSaver_MembersInjector(mapperProvider);
    }

    public static void injectMapper(JobSaver jobSaver, NonValidStatusReporter nonValidStatusReporter) {
        jobSaver.mapper = nonValidStatusReporter;
    }

    public void injectMembers(JobSaver jobSaver) {
        injectMapper(jobSaver, this.mapperProvider.get());
    }
}
