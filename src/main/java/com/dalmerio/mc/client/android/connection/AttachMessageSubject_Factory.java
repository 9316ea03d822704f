/*
 * Supplies AttachMessageSubject objects to Dagger through one shared stateless factory instance
 * whose get() delegates to create(), so every request builds a new AttachMessageSubject.
 */
package com.dalmerio.mc.client.android.connection;

import dagger.internal.Factory;

public final class AttachMessageSubject_Factory implements Factory<AttachMessageSubject> {
    private static final AttachMessageSubject_Factory INSTANCE = new AttachMessageSubject_Factory();

    public static AttachMessageSubject_Factory getInstance() {
        return INSTANCE;
    }

    public static AttachMessageSubject create() {
        return new AttachMessageSubject();
    }

    @Override
    public AttachMessageSubject get() {
        return create();
    }
}
