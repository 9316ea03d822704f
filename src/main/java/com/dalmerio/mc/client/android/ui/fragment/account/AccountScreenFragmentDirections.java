/*
 * Builds the navigation action that leads to login with an account string. actionLogin wraps the
 * private ActionLogin constructor, which stores the account in a map. getArguments copies the
 * account into a fresh Bundle under the key "account", and getActionId returns the fixed
 * R.id.actionLogin. equals and hashCode combine the account with the action id, so two actions
 * match only when both agree.
 */
package com.dalmerio.mc.client.android.ui.fragment.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AccountScreenFragmentDirections  {
    public static ActionLogin actionLogin(String account) {
        return new ActionLogin(account);
    }

    public static class ActionLogin implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null account, so getAccount never returns null and getArguments() always writes the key.
         */
        private ActionLogin(String account) {
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("account", account);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changes to a returned bundle do not reach this
            // action's map.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("account")) {
                String account = (String) arguments.get("account");
                __outBundle.putString("account", account);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionLogin;
        }

        @SuppressWarnings("unchecked")
        public String getAccount() {
            return (String) arguments.get("account");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLogin that = (ActionLogin) object;
            // Both objects always hold the key after construction, so this check never differs.
            // The comparison that decides equality is on the account string and the action id
            // below.
            if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
                return false;
            }
            if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: account "a" has hashCode 97, giving 31 * 1 + 97 = 128. The next line then
            // adds the action id to 31 * 128.
            result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLogin(actionId=" + getActionId() + "){"
                    + "account=" + getAccount()
                    + "}";
        }
    }
}
