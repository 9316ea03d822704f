/*
 * Shared stateless instance kept in a; each call to a passes the Set from container.b(e_2.a.class)
 * into a new e_2.
 */
package com.google.mlkit.vision.common.internal;

import com.google.firebase.components.o;
import com.google.firebase.components.q;

import java.util.Set;

final class j_2 implements q {
    static final q a = new j_2();

    @Override
    public final Object a(o container) {
        Set set = container.b(e_2.a.class);
        return new e_2(set);
    }

    private j_2() {
    }
}
