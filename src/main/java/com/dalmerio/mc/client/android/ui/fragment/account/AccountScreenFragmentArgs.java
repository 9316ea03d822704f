/*
 * Navigation arguments for the account screen, holding one boolean, wasOpen, in a private map. The
 * constructor is private, so fromBundle is the only way to build one. fromBundle always stores
 * wasOpen, using false when the bundle lacks the key. getWasOpen, equals, hashCode and toString
 * all read that single entry.
 */
package com.dalmerio.mc.client.android.ui.fragment.account;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AccountScreenFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    private AccountScreenFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static AccountScreenFragmentArgs fromBundle(Bundle bundle) {
        AccountScreenFragmentArgs __result = new AccountScreenFragmentArgs();
        // The Bundle must be non-null, since this line dereferences it before any key is read.
        bundle.setClassLoader(AccountScreenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("wasOpen")) {
            boolean wasOpen;
            wasOpen = bundle.getBoolean("wasOpen");
            __result.arguments.put("wasOpen", wasOpen);
        } else {
            __result.arguments.put("wasOpen", false);
        }
        return __result;
    }

    public boolean getWasOpen() {
        // Unboxes the stored Boolean. fromBundle always stores one, so this never meets null.
        return (boolean) arguments.get("wasOpen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AccountScreenFragmentArgs that = (AccountScreenFragmentArgs) object;
        if (arguments.containsKey("wasOpen") != that.arguments.containsKey("wasOpen")) {
            return false;
        }
        if (getWasOpen() != that.getWasOpen()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: wasOpen true gives 31 * 1 + 1 = 32, while false gives 31.
        result = 31 * result + (getWasOpen() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountScreenFragmentArgs{"
                + "wasOpen=" + getWasOpen()
                + "}";
    }
}
