package com.dalmerio.mc.client.android.db;

import com.dalmerio.mc.client.android.util.NonValidStatusReporter;

import e.a;

public final class JobSaver_MembersInjector implements a<JobSaver> {
    private final g.a.a<NonValidStatusReporter> mapperProvider;

    public JobSaver_MembersInjector(g.a.a<NonValidStatusReporter> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static a<JobSaver> create(g.a.a<NonValidStatusReporter> mapperProvider) {
        return new JobSaver_MembersInjector(mapperProvider);
    }

    /**
     * Plain field write with no null check. The factory and injectMembers both use it.
     */
    public static void injectMapper(JobSaver jobSaver, NonValidStatusReporter nonValidStatusReporter) {
        jobSaver.mapper = nonValidStatusReporter;
    }

    /**
     * Pulls a value from the provider on every call and overwrites any earlier mapper.
     */
    public void injectMembers(JobSaver jobSaver) {
        injectMapper(jobSaver, this.mapperProvider.get());
    }
}
