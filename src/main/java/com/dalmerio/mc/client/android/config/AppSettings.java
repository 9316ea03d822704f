/*
 * Keeps the driver app's server, account and device settings in one SharedPreferences file, and
 * each getter falls back to a fixed default while its key is absent. saveSession copies a server
 * Session's account values through the nested SettingsEditor. The editor stages most of them and
 * stores them with apply, then commits the fail and cancel reason lists as JSON arrays, and
 * finally the lifecycle list is filtered into an in-memory cache. Most getters read stored
 * preferences directly, so anything still staged on the editor stays invisible to them until apply
 * or a commit runs. Several values are kept as strings and parsed on read (location intervals,
 * decimal precisions, constraint flags), so whatever is written under those keys must stay
 * parseable.
 */
package com.dalmerio.mc.client.android.config;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmerio.mc.client.android.http.model.Account;
import com.dalmerio.mc.client.android.http.model.LifecycleActionRecord;
import com.dalmerio.mc.client.android.http.model.OrderCancelationReason;
import com.dalmerio.mc.client.android.http.model.Session;
import com.dalmerio.mc.client.android.log.AppLogger;
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.UnimplementedHelper;

import core.common.logging.tags.LogTags;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.crypto.IllegalBlockSizeException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads settings straight from SharedPreferences. Most writes are staged on the shared
 * SettingsEditor and are stored only when apply or a string-set setter runs. The day, traffic,
 * battery and order-visibility setters below open their own editor and apply at once.
 */
public class AppSettings {
    /**
     * Gives the connectivity snapshot that saveSession stores as IS_ONLINE, and the Wi-Fi check
     * behind canUploadOverNetwork.
     */
    private final DeviceInfo networkState;
    private final SharedPreferences preferences;
    /**
     * Shared staging editor. saveSession writes through it, so edits staged here by any other
     * caller are stored by the same apply or commit.
     */
    private final SettingsEditor editor;
    /**
     * Filtered lifecycle records, null until setLifecycle runs or getLifecycle first finds stored
     * JSON. Writing through SettingsEditor.setLifecycle alone leaves this cache as it was, so
     * getLifecycle keeps returning the earlier list until the outer setLifecycle is called.
     */
    private List<LifecycleActionRecord> lifecycleCache;

    /**
     * Decoder used by getDecryptedPassword. The constructor leaves it null, and while it is null
     * getDecryptedPassword returns an empty string.
     */
    protected UnimplementedHelper passwordCipher;

    /**
     * Only stores the three collaborators; nothing is read or written until a method runs.
     */
    public AppSettings(final SettingsEditor settingsEditor,
                       final SharedPreferences prefs,
                       final DeviceInfo networkInfo) {
        editor = settingsEditor;
        preferences = prefs;
        networkState = networkInfo;
    }

    /**
     * Wraps one SharedPreferences.Editor, and each setter returns this for chaining, except the
     * navigator, notification and resend ones, which pair with a getter of the stored value so that
     * Kotlin callers assign them as properties. Most setters skip a null value, so the stored value
     * stays. Setters that test isEmpty() throw NullPointerException on null and keep the old value
     * on an empty string.
     */
    public static class SettingsEditor {
        /**
         * Receives every staged put. apply and writeStringSet are the only calls in this class
         * that store what it holds.
         */
        private SharedPreferences.Editor editor;
        /**
         * Used only by this class's getters, which read stored values, never what is staged on
         * editor.
         */
        private SharedPreferences preferences;

        public SettingsEditor(final SharedPreferences prefs){
            openEditor(prefs);
        }

        /**
         * Lint flags edit() without commit or apply. Staged edits are stored later by apply or
         * writeStringSet.
         */
        @SuppressLint("CommitPrefEdits")
        public SettingsEditor openEditor(final SharedPreferences prefs) {
            // Replacing the editor discards anything staged on the previous one that apply or
            // writeStringSet has not stored yet.
            editor = prefs.edit();
            preferences = prefs;
            return this;
        }

        public SettingsEditor setLogin(final String login) {
            if (login != null) {
                editor.putString("user.login", login);
            }
            return this;
        }

        public SettingsEditor setApiKey(final String apiKey) {
            if(apiKey != null) {
                editor.putString("api.key", apiKey);
            }
            return this;
        }

        public SettingsEditor setAccount(final String account) {
            if (account != null) {
                editor.putString("user.account", account);
            }
            return this;
        }

        public SettingsEditor setDriverReference(final String reference) {
            if (reference != null) {
                editor.putString("user.driverReference", reference);
            }
            return this;
        }

        public SettingsEditor setHost(final String host) {
            if (host != null) {
                editor.putString("app.host", host);
            }
            return this;
        }

        public SettingsEditor setPort(final String port) {
            if (port != null) {
                editor.putString("app.port", port);
            }
            return this;
        }

        public SettingsEditor setLocationEnabled(final Boolean locationEnabled) {
            if (locationEnabled != null) {
                editor.putBoolean("loc.enable", locationEnabled);
            }
            return this;
        }

        /**
         * No null guard here. getLastReportTime returns its default only while the key is absent.
         */
        public SettingsEditor setLastReportTime(final String timestamp) {
            editor.putString("TIME_LAST_REPORT", timestamp);
            return this;
        }

        public SettingsEditor setLocationSendInterval(final Long value) {
            if (value != null) {
                // Intervals are kept as decimal strings, so 300L is stored as "300" and
                // getLocationSendInterval parses it back with Long.valueOf.
                editor.putString("loc.send", "" + value);
            }
            return this;
        }

        public SettingsEditor setLocationSaveInterval(final Long value) {
            if (value != null) {
                editor.putString("loc.save", "" + value);
            }
            return this;
        }

        public SettingsEditor setSignatureScreenEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("signature.screen", enabled);
            }
            return this;
        }

        public SettingsEditor setBarcodeScreenEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("barcode.screen", enabled);
            }
            return this;
        }

        public SettingsEditor setCheckboxEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("mobile.maxunites.items.checkbox.enabled", enabled);
            }
            return this;
        }

        public SettingsEditor setCheckAllEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("mobile.maxunites.items.check_all.enabled", enabled);
            }
            return this;
        }

        public SettingsEditor setPricesEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("mobile.maxunites.prices.enabled", enabled);
            }
            return this;
        }

        public SettingsEditor setOrderPriorityEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("mobile.maxunites.order_priority.enabled", enabled);
            }
            return this;
        }

        public SettingsEditor setAttachmentUploadMode(final String mode) {
            if (mode != null) {
                editor.putString("attachmentUploadMode", mode);
            }
            return this;
        }

        public SettingsEditor setAttachmentImageQuality(final String quality) {
            if (quality != null) {
                editor.putString("attachmentImageQuality", quality);
            }
            return this;
        }

        public SettingsEditor setOrderItemsTabEnabled(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("enableOrderItemsTab", enabled);
            }
            return this;
        }

        public SettingsEditor setAllowDriverToEditItems(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("allowDriverToEditOrderItems", enabled);
            }
            return this;
        }

        public SettingsEditor setAllowDriverToAddItems(final Boolean enabled) {
            if (enabled != null) {
                editor.putBoolean("allowDriverToAddOrderItems", enabled);
            }
            return this;
        }

        public SettingsEditor setMapProvider(final String value) {
            // getMapProvider matches the stored string case-sensitively, so a value such as
            // "google" is later logged as unexpected and falls to the default branch.
            if (!value.isEmpty()) {
                editor.putString("mapProvider", value);
            }
            return this;
        }

        public SettingsEditor setMapKey(final String value) {
            if (!value.isEmpty()) {
                editor.putString("mapKey", value);
            }
            return this;
        }

        /**
         * The value is staged like the others, so getNavigator below keeps returning the stored
         * value until apply or a commit runs.
         */
        public void setNavigator(final String navigator) {
            if (navigator != null) {
                editor.putString("navigator", navigator);
            }
        }

        public String getNavigator() {
            // Reads the stored preference, not the staging editor, with google_navigator as the
            // default.
            return preferences.getString("navigator", "google_navigator");
        }

        /**
         * Null throws NullPointerException. saveSession passes the session's driver reference
         * straight in.
         */
        public SettingsEditor setGlobalId(final String globalId){
            if (!globalId.isEmpty()) {
                editor.putString("global.id", globalId);
            }
            return this;
        }

        public SettingsEditor setCapacityUnit(final String unit) {
            if (unit != null) {
                editor.putString("capacity.unit", unit);
            }
            return this;
        }

        public SettingsEditor setCurrencySign(final String currencySign) {
            if (currencySign != null) {
                editor.putString("currencySign", currencySign);
            }
            return this;
        }

        public SettingsEditor setOnline(final Boolean online){
            // There is no null guard, so a null Boolean is unboxed here and throws
            // NullPointerException. setSsoEnabled below behaves the same.
            editor.putBoolean("IS_ONLINE", online);
            return this;
        }

        public SettingsEditor setSsoEnabled(final Boolean sso){
            editor.putBoolean("sso.enabled", sso);
            return this;
        }

        public SettingsEditor setFactCostEnabled(final Boolean factCostEnabled){
            if (factCostEnabled != null){
                editor.putBoolean("mobile.maxunites.fact.cost.enabled", factCostEnabled);
            }
            return this;
        }

        public SettingsEditor setGooglePlayUpdateEnabled(final Boolean googlePlayUpdateEnabled){
            if (googlePlayUpdateEnabled != null){
                editor.putBoolean("google.play.update.enabled", googlePlayUpdateEnabled);
            }
            return this;
        }

        public SettingsEditor setLifecycle(List<LifecycleActionRecord> lifecycle) {
            if (lifecycle != null) {
                // Serialises the whole list with Gson into one JSON string, which getLifecycle
                // later parses and filters.
                final String jsonString = new Gson().toJson(lifecycle);
                editor.putString("user.lifecycle", jsonString);
            }
            return this;
        }

        public SettingsEditor setSeveralRuns(final Boolean severalRuns) {
            if (severalRuns != null){
                editor.putBoolean("several.runs", severalRuns);
            }
            return this;
        }

        public SettingsEditor setAllowToPassInArbitraryOrder(final Boolean allowToPassInArbitraryOrder) {
            if (allowToPassInArbitraryOrder != null){
                editor.putBoolean("mobile.maxunites.allow.to.pass.in.arbitrary.order", allowToPassInArbitraryOrder);
            }
            return this;
        }

        public SettingsEditor setNonCompleted(final Integer nonCompletedTime){
            if (nonCompletedTime != null){
                // Stored as an int; getNonCompleted returns 0 while the key is absent.
                editor.putInt("non.completed", nonCompletedTime);
            }
            return this;
        }

        public SettingsEditor setFailReasons(final LinkedHashSet<String> failReasons){
            // Unlike the staged setters, this stores at once, because writeStringSet commits. That
            // commit also stores every other edit staged on this editor.
            writeStringSet(failReasons, "fail.reasons");
            return this;
        }

        public SettingsEditor setCancelReasons(final LinkedHashSet<String> cancelReasons){
            writeStringSet(cancelReasons, "cancel.reasons");
            return this;
        }

        public SettingsEditor setPassword(final String password){
            if (password != null){
                editor.putString("settings.password", password);
            }
            return this;
        }

        public SettingsEditor putString(final String key, final String value){
            // Generic staged put with a null guard. saveSession uses it for keys that have no
            // dedicated setter, always passing string values.
            if (value != null){
                editor.putString(key, value);
            }
            return this;
        }

        public SettingsEditor setNavigationLaunches(final int navigationLaunches) {
            // The argument is a primitive, so a value is always written.
            editor.putInt("NAVIGATION_LAUNCHES", navigationLaunches);
            return this;
        }

        public void setResendTime(final String resendTime) {
            // Staged without a null guard; getResendTime reads the stored string back and defaults
            // to empty.
            editor.putString("RESEND_TIME", resendTime);
        }

        public String getResendTime() {
            return preferences.getString("RESEND_TIME", "");
        }

        public void setResendQueue(int resendtime) {
            // Staged like the other setters; getResendQueue returns 0 until the value is stored.
            editor.putInt("RESEND_QUEUE", resendtime);
        }

        public int getResendQueue() {
            return preferences.getInt("RESEND_QUEUE", 0);
        }

        public SettingsEditor setCustomerLocationVerification(final Boolean customerLocationVerification) {
            if (customerLocationVerification != null) {
                editor.putBoolean("isCustomerLocationVerification", customerLocationVerification);
            }
            return this;
        }

        public SettingsEditor setYandexClientId(final String yandexClientId) {
            if (yandexClientId != null) {
                editor.putString("mx.config.mobile.maxunites.yandex.client.id", yandexClientId);
            }
            return this;
        }

        public SettingsEditor setYandexRsaPrivateKey(final String yandexRsaPrivateKey) {
            if (yandexRsaPrivateKey != null) {
                editor.putString("mx.config.mobile.maxunites.yandex.rsa.private.key", yandexRsaPrivateKey);
            }
            return this;
        }

        public SettingsEditor setDefaultTimeZone(final String defaultTimeZone) {
            if (!defaultTimeZone.isEmpty()) {
                editor.putString("defaultTimeZone", defaultTimeZone);
            }
            return this;
        }

        public SettingsEditor setFinalHost(final String finalHost) {
            if (!finalHost.isEmpty()) {
                editor.putString("final.host", finalHost);
            }
            return this;
        }

        public SettingsEditor setVolumeUnit(final String unit) {
            if (unit != null) {
                editor.putString("volume.unit", unit);
            }
            return this;
        }

        public void apply(){
            // Stores everything staged without waiting for the disk write. SharedPreferences
            // updates its in-memory copy first, so the outer getters see the new values once this
            // returns.
            editor.apply();
        }

        public SettingsEditor setDistanceUnit(final String unit) {
            if (!unit.isEmpty()) {
                editor.putString("distanceUnit", unit);
            }
            return this;
        }

        public void setNotificationTurnOn(final boolean turnOn) {
            // Both getters for this key default to true, so notifications count as on until false
            // is stored.
            editor.putBoolean("isNotificationTurnOn", turnOn);
        }

        public boolean isNotificationTurnOn() {
            return preferences.getBoolean("isNotificationTurnOn", true);
        }

        private <T> void writeStringSet(final LinkedHashSet<T> set, final String key) {
            // JSONArray keeps the set's iteration order. A LinkedHashSet holding "Closed" then
            // "Absent" is stored as ["Closed","Absent"], and readStringList returns the two titles
            // in that order.
            final JSONArray array = new JSONArray(set);
            editor.putString(key, array.toString());
            // commit writes synchronously and flushes the whole editor, including edits staged by
            // earlier setters that have not been applied.
            editor.commit();
        }
    }

    /**
     * Copies one session's account settings into preferences in three stores: the staged account
     * values with apply, then the fail and cancel titles with one commit each, then the filtered
     * lifecycle cache. A null session leaves everything unchanged.
     */
    public void saveSession(final Session session) {
        if (session == null) {
            return;
        }
        final Account account = session.getAccount();
        final SettingsEditor settingsEditor = this.editor;
        // Records connectivity at the moment of the save; isOnline returns this snapshot, not a
        // live value.
        settingsEditor.setOnline(networkState.isNetworkConnected());
        // The driver reference is written twice, under global.id here and under
        // user.driverReference below. If setGlobalId throws on a null reference, nothing from this
        // save has been stored yet, but the value staged on the line above stays on the shared
        // editor for the next apply.
        settingsEditor.setGlobalId(session.getDriverReference());
        settingsEditor.setFactCostEnabled(account.getIsFactCostEnabled());
        settingsEditor.setBarcodeScreenEnabled(account.getEnableBarcodeScreen());
        settingsEditor.setSignatureScreenEnabled(account.getEnableSignatureScreen());
        settingsEditor.setAllowToPassInArbitraryOrder(account.getAllowToPassInArbitraryOrder());
        settingsEditor.setSeveralRuns(account.getAllowToPassSeveralRuns());
        settingsEditor.setNonCompleted(account.getNonCompletedTimePeriod());
        settingsEditor.setCapacityUnit(account.getCapacityUnits());
        settingsEditor.setVolumeUnit(account.getVolumeUnits());
        settingsEditor.setCurrencySign(account.getCurrencySign());
        settingsEditor.setYandexClientId(account.getYandexClientId());
        settingsEditor.setYandexRsaPrivateKey(account.getYandexRsaPrivateKey());
        settingsEditor.setCustomerLocationVerification(account.getCustomerLocationVerification());
        // These account values are stored as strings and parsed on read. A precision of "3"
        // becomes 3 in getCapacityDecimalPrecision, and "true" becomes true in isCapacityEnabled.
        // A null value is skipped by putString, so the old value stays.
        settingsEditor.putString("enableCapacityConstraint", account.getCapacityEnabled());
        settingsEditor.putString("capacity.label", account.getCapacityLabel());
        settingsEditor.putString("capacity.decimalPrecision", account.getCapacityDecimalPrecision());
        settingsEditor.putString("enableVolumeConstraint", account.getVolumeEnabled());
        settingsEditor.putString("volumeLabel", account.getVolumeLabel());
        settingsEditor.putString("volume.decimalPrecision", account.getVolumeDecimalPrecision());
        settingsEditor.putString("blockCompletingWithoutSignature", account.getBlockCompletingWithoutSignature());
        // This setter, and the map provider, map key and time-zone setters, test isEmpty, so an
        // empty value from the account keeps the previously stored value.
        settingsEditor.setDistanceUnit(account.getDistanceUnit());
        settingsEditor.setMapProvider(account.getMapProvider());
        settingsEditor.setMapKey(account.getMapKey());
        settingsEditor.setAllowDriverToEditItems(account.getAllowDriverToEditItems());
        settingsEditor.setAllowDriverToAddItems(account.getAllowDriverToAddItems());
        settingsEditor.setOrderItemsTabEnabled(account.getEnableOrderItemsTab());
        settingsEditor.setDefaultTimeZone(account.getDefaultTimeZone());
        settingsEditor.setOrderPriorityEnabled(account.getEnablePriority());
        settingsEditor.setPricesEnabled(account.getEnablePrices());
        settingsEditor.setCheckAllEnabled(account.getEnableCheckAll());
        settingsEditor.setCheckboxEnabled(account.getEnableCheckbox());
        settingsEditor.setAttachmentUploadMode(account.getAttachmentUploadType());
        settingsEditor.setAttachmentImageQuality(account.getAttachmentQuality());
        // Stores only the raw JSON; the cache is refreshed separately at the end of this method.
        settingsEditor.setLifecycle(account.getLifeCycle());
        settingsEditor.setDriverReference(session.getDriverReference());
        // Stores the staged account values before the reason lists are committed.
        settingsEditor.apply();
        // LinkedHashSet keeps the first-seen order and drops duplicate titles. For example,
        // Closed, Absent, Closed become Closed, Absent.
        final LinkedHashSet<String> cancelReasons = new LinkedHashSet<>();
        for (OrderCancelationReason reason : account.getCancelReasons()) {
            cancelReasons.add(reason.getTitle());
        }
        final LinkedHashSet<String> failReasons = new LinkedHashSet<>();
        for (OrderCancelationReason reason : account.getFailReasons()) {
            failReasons.add(reason.getTitle());
        }
        // Each call commits on its own, so the two lists take two synchronous disk writes.
        this.editor.setFailReasons(failReasons);
        this.editor.setCancelReasons(cancelReasons);
        // Refreshes the in-memory cache from the same lifecycle list, so getLifecycle stops
        // returning a list cached earlier.
        setLifecycle(session.getAccount().getLifeCycle());
    }

    public String getApiKey() {
        return preferences.getString("api.key", "");
    }

    /**
     * The session id stored as the API key; every request and the web socket send it.
     */
    public String getAuthToken() {
        return getApiKey();
    }

    public String getLogin() {
        return preferences.getString("user.login", "");
    }

    public String getAccount() {
        return preferences.getString("user.account", "");
    }

    public String getAccountLogin() {
        // Joins the two with a hyphen. Account "north" and login "driver1" give "north-driver1",
        // and with neither stored the result is "-".
        return getAccount() + "-" + getLogin();
    }

    public String getDriverReference() {
        return preferences.getString("user.driverReference", "");
    }

    public String getHost() {
        // Falls back to a built-in host while none is stored.
        return preferences.getString("app.host", "https://dispatch.example");
    }

    public String getPort() {
        return preferences.getString("app.port", "443");
    }

    public String getLastReportTime() {
        return preferences.getString("TIME_LAST_REPORT", "1990.01.01 00:00:00");
    }

    public Boolean getSsoEnabled(){
        return preferences.getBoolean("sso.enabled", false);
    }

    public String getLocale() {
        return preferences.getString("app.locale", "");
    }

    public Boolean getLocationEnabled() {
        return preferences.getBoolean("loc.enable", true);
    }

    public Boolean getLocationEnable() {
        return getLocationEnabled();
    }

    public Long getLocationSendInterval() {
        // A stored string that is not a whole decimal number makes Long.valueOf throw
        // NumberFormatException. With the key absent, the default string gives 180.
        return Long.valueOf(preferences.getString("loc.send", "180"));
    }

    public Long getLocationSaveInterval() {
        // Parsed the same way as the send interval, with a default of 60.
        return Long.valueOf(preferences.getString("loc.save", "60"));
    }

    public Long getLocationSave() {
        return getLocationSaveInterval();
    }

    public String getNavigator() {
        return preferences.getString("navigator", "google_navigator");
    }

    public int getNavigationLaunches() {
        return preferences.getInt("NAVIGATION_LAUNCHES", 0);
    }

    public String getGlobalId(){
        return preferences.getString("global.id", "");
    }

    public String getCapacityUnit() {
        return preferences.getString("capacity.unit", "");
    }

    public int getLastTrafficUsageLogDay() {
        // Returns -1 until a day is stored, a value no day-of-year count reaches.
        return preferences.getInt("last.traffic.usage.log.day", -1);
    }

    public void setLastTrafficUsageLogDay(final int dayOfYear) {
        // Opens a fresh editor and applies at once, apart from the shared SettingsEditor, so it
        // neither stores nor discards anything staged there.
        preferences.edit().putInt("last.traffic.usage.log.day", dayOfYear).apply();
    }

    public long getTrafficUsage() {
        return preferences.getLong("traffic.usage", 0);
    }

    public void setTrafficUsage(final long trafficUsage) {
        preferences.edit().putLong("traffic.usage", trafficUsage).apply();
    }

    public int getLastConsumptionLogDay() {
        return preferences.getInt("last.consumption.log.day", -1);
    }

    public void setLastConsumptionLogDay(final int dayOfYear) {
        preferences.edit().putInt("last.consumption.log.day", dayOfYear).apply();
    }

    public float getBatteryConsumption() {
        return preferences.getFloat("battery.consumption", 0.0f);
    }

    public void setBatteryConsumption(final float batteryConsumption) {
        // Stored as given; both float getters return 0.0 until a value is written.
        preferences.edit().putFloat("battery.consumption", batteryConsumption).apply();
    }

    public float getBatteryLevel() {
        return preferences.getFloat("battery.lvl", 0.0f);
    }

    public void setBatteryLevel(final float batteryLevel) {
        preferences.edit().putFloat("battery.lvl", batteryLevel).apply();
    }

    public long getTrafficLevelValue() {
        return preferences.getLong("traffic.lvl", 0);
    }

    public long getTrafficLevel() {
        return getTrafficLevelValue();
    }

    public void setTrafficLevel(final long trafficLevel) {
        preferences.edit().putLong("traffic.lvl", trafficLevel).apply();
    }

    public Boolean isFirstLaunch() {
        // This class never writes FIRST, so the result stays true until false is stored under that
        // key.
        return preferences.getBoolean("FIRST", true);
    }

    public String getYandexClientId() {
        // Returns null rather than an empty string while the key is absent, unlike most string
        // getters here; the private-key getter below does the same.
        return preferences.getString("mx.config.mobile.maxunites.yandex.client.id", null);
    }

    public String getYandexRsaPrivateKey() {
        return preferences.getString("mx.config.mobile.maxunites.yandex.rsa.private.key", null);
    }

    public MapProvider getMapProvider() {
        // An absent key reads as empty and lands in the default branch.
        final String mapProviderValue = preferences.getString("mapProvider", "");

        switch (mapProviderValue) {
            case "OPENSTREETMAP":
                return MapProvider.OPEN_STREET_MAP;
            case "GOOGLE":
                return MapProvider.GOOGLE;
            default:
                // Any other value, including empty, is logged and mapped to the GOOGLE constant,
                // so callers always receive a non-null provider.
                AppLogger.warn(LogTags.TAG, "      User received unexpected MapProvider: " + mapProviderValue);
                return MapProvider.GOOGLE;
        }
    }

    public boolean isCellularUploadAllowed() {
        // Only the mode cellularNetworkAndWifi, in any letter case, allows cellular uploads. The
        // default wifi and every other value return false.
        final String attachmentUploadMode = preferences.getString("attachmentUploadMode", "wifi");
        return "cellularNetworkAndWifi".equalsIgnoreCase(attachmentUploadMode);
    }

    /**
     * Compression quality and size limit for the selected attachment image quality.
     */
    public Pair<Integer, Integer> getImageQualityLimits() {
        final String attachmentQuality = getAttachmentImageQuality();
        // A stored value other than low, medium or high falls to the default pair (60, 900). With
        // nothing stored, the default medium gives (70, 900).
        switch (attachmentQuality) {
            case "low":
                return new Pair<>(30, 800);
            case "medium":
                return new Pair<>(70, 900);
            case "high":
                return new Pair<>(90, 2000);
            default:
                return new Pair<>(60, 900);
        }
    }

    public String getAttachmentImageQuality() {
        return preferences.getString("attachmentImageQuality", "medium");
    }

    public Boolean getOrderItemsTabEnabled() {
        return preferences.getBoolean("enableOrderItemsTab", false);
    }

    public Boolean getEnableOrderItemsTab() {
        return getOrderItemsTabEnabled();
    }

    public Boolean getAllowDriverToAddOrderItems() {
        return preferences.getBoolean("allowDriverToAddOrderItems", true);
    }

    public Boolean getPricesEnabled() {
        return preferences.getBoolean("mobile.maxunites.prices.enabled", false);
    }

    public Boolean getEnablePrices() {
        return getPricesEnabled();
    }

    public Boolean getEnablePriority() {
        return preferences.getBoolean("mobile.maxunites.order_priority.enabled", false);
    }

    public Boolean getEnableCheckAll() {
        return preferences.getBoolean("mobile.maxunites.items.check_all.enabled", false);
    }

    public Boolean getEnableCheckbox() {
        return preferences.getBoolean("mobile.maxunites.items.checkbox.enabled", true);
    }

    public String getCurrencySign() {
        return preferences.getString("currencySign", "");
    }

    public void setOrderVisibilityCompletedOn(final boolean isCompletedOn) {
        preferences.edit().putBoolean("order.visibility.completed.on", isCompletedOn).apply();
    }

    public void setOrderVisibilityCanceledOn(final boolean isCanceledOn) {
        preferences.edit().putBoolean("order.visibility.canceled.on", isCanceledOn).apply();
    }

    public void setOrderVisibilitySuspendedOn(final boolean isSuspendedOn) {
        preferences.edit().putBoolean("order.visibility.suspended.on", isSuspendedOn).apply();
    }

    public boolean isOrderVisibilityCompletedOn() {
        return preferences.getBoolean("order.visibility.completed.on", false);
    }

    public boolean isOrderVisibilityCanceledOn() {
        return preferences.getBoolean("order.visibility.canceled.on", false);
    }

    public boolean isOrderVisibilitySuspendedOn() {
        // Suspended orders default to visible, while completed and canceled ones default to hidden
        // until turned on.
        return preferences.getBoolean("order.visibility.suspended.on", true);
    }

    public String getResendTime() {
        return preferences.getString("RESEND_TIME", "");
    }

    public int getResendQueue() {
        return preferences.getInt("RESEND_QUEUE", 0);
    }

    public boolean canUploadOverNetwork() {
        final boolean useCellular = isCellularUploadAllowed();
        // Returns true when Wi-Fi is connected, or when the stored mode allows cellular uploads,
        // whether or not any network is up right now.
        return networkState.isWifiConnected() || useCellular;
    }

    public Integer getNonCompleted(){
        // Boxed from the stored int; 0 while the key is absent.
        return preferences.getInt("non.completed", 0);
    }

    public boolean isBlockCompletingWithoutSignature() {
        // Boolean.valueOf gives true only for "true" in any letter case. Any other stored string,
        // such as "1" or "yes", reads as false.
        return Boolean.valueOf(preferences.getString("blockCompletingWithoutSignature", "false"));
    }

    public String getDistanceUnit() {
        return preferences.getString("distanceUnit", "");
    }

    public boolean isNotificationTurnOn() {
        return preferences.getBoolean("isNotificationTurnOn", true);
    }

    public boolean isOfflineVersion(){
        return preferences.getBoolean("offline.version", false);
    }

    public String getFinalHost() {
        return preferences.getString("final.host", "");
    }

    /**
     * Base URL of the log upload service. Empty (the default) means the configured server itself.
     */
    public String getUpdateHost() {
        return preferences.getString("update.host", "");
    }

    public int getCapacityDecimalPrecision() {
        // Integer.parseInt throws NumberFormatException for a stored string that is not an
        // integer, such as "2.0". With the key absent the result is 2. getVolumeDecimalPrecision
        // works the same way.
        return Integer.parseInt(preferences.getString("capacity.decimalPrecision", "2"));
    }

    public boolean isCapacityEnabled() {
        return Boolean.valueOf(preferences.getString("enableCapacityConstraint", "false"));
    }

    public String getCapacityLabel() {
        return preferences.getString("capacity.label", "Weight");
    }

    public int getVolumeDecimalPrecision() {
        return Integer.parseInt(preferences.getString("volume.decimalPrecision", "2"));
    }

    public boolean isVolumeEnabled() {
        return Boolean.valueOf(preferences.getString("enableVolumeConstraint", "false"));
    }

    public String getVolumeUnit() {
        return preferences.getString("volume.unit", "");
    }

    public String getVolumeLabel() {
        return preferences.getString("volumeLabel", "Volume");
    }

    public Boolean hasKey(String key) {
        // True whenever the key exists, whatever its stored type or value.
        return preferences.contains(key);
    }

    public boolean isOnline(){
        return preferences.getBoolean("IS_ONLINE", false);
    }

    public boolean isFactCostEnabled(){
        return preferences.getBoolean("mobile.maxunites.fact.cost.enabled", false);
    }

    public Boolean isGooglePlayUpdateEnabled(){
        return preferences.getBoolean("google.play.update.enabled", true);
    }

    public int getAttachmentMaxSizeMb() {
        // No setter in this class writes this key, so 10 is returned until something stores it.
        return preferences.getInt("mx.config.attachmentOrderItemsMaxSizeMb", 10);
    }

    public Boolean getAllowToPassSeveralRuns(){
        return preferences.getBoolean("several.runs", false);
    }

    public String getPassword(){
        // Falls back to a built-in default while no password has been stored.
        return preferences.getString("settings.password", "SETTINGS_PASSWORD");
    }

    public String getSettingPassword() {
        return getPassword();
    }

    public List<LifecycleActionRecord> getLifecycle() {
        // Returns the cached filtered list without rereading preferences.
        if (lifecycleCache != null) return lifecycleCache;

        final String jsonString = preferences.getString("user.lifecycle", null);

        if (jsonString != null) {
            // Parses the stored JSON and passes it through setLifecycle, so the cached list is
            // filtered exactly like a list handed in by saveSession. If the JSON parses to null,
            // the cache stays null and the next call parses again.
            setLifecycle(new Gson()
                    .fromJson(jsonString, new TypeToken<List<LifecycleActionRecord>>() {
                    }.getType()));
            return lifecycleCache;
        }
        // Returns null, not an empty list, when no lifecycle has been stored.
        return null;
    }

    public void setLifecycle(List<LifecycleActionRecord> lifecycle) {
        // Keeps only records whose current status and next status both report filtered() as false.
        // Of three records where one has a filtered next status, two remain. Kotlin's filter
        // builds a new list, so later changes to the argument do not reach the cache.
        this.lifecycleCache = lifecycle == null ? null : CollectionsKt.filter(lifecycle, (it) ->
                !it.getStatus().filtered() && !it.getNextStatus().filtered()
        );
    }

    public Boolean getAllowToPassInArbitraryOrder(){
        return preferences.getBoolean("mobile.maxunites.allow.to.pass.in.arbitrary.order", false);
    }

    public Boolean isCustomerLocationVerification() {
        return preferences.getBoolean("isCustomerLocationVerification", false);
    }

    private <T> List<T> readStringList(String key) {
        List<T> list = new ArrayList<>();
        try {
            // An absent key parses as an empty array, which gives an empty list.
            final JSONArray array = new JSONArray(preferences.getString(key, "[]"));

            for (int i = 0; i < array.length(); i++) {
                // Unchecked cast; each element keeps the type JSONArray parsed it as, which is
                // String for the reason lists written by writeStringSet.
                final T val = (T) array.get(i);
                list.add(val);
            }
        } catch (JSONException exception) {
            // Malformed JSON fails in the JSONArray constructor before the loop runs, so the error
            // is logged and an empty list is returned.
            AppLogger.error(LogTags.TAG, exception.getMessage(), exception);
        }
        return list;
    }

    public String getDecryptedPassword() {
        try {
            if (passwordCipher == null) {
                return "";
            } else {
                // Decodes the value stored under user.password. An absent key reaches
                // resolveString as an empty string.
                return passwordCipher.resolveString(preferences.getString("user.password", ""));
            }
        } catch (IllegalBlockSizeException exception) {
            // A failed decode also yields an empty string, so callers cannot tell a decode failure
            // from a missing cipher or password.
            return "";
        }
    }

    /**
     * The driver's login password, as the last successful login stored it under "user.password";
     * a session refresh logs in again with it.
     */
    public String getUserPassword() {
        return preferences.getString("user.password", "");
    }

    public List<String> getFailReasons() {
        // Returns the titles in the order saveSession collected them, without duplicates, or an
        // empty list if nothing was stored; getOrderCancelReasons below works the same way for
        // cancel reasons.
        return readStringList("fail.reasons");
    }

    public List<String> getOrderCancelReasons() {
        return readStringList("cancel.reasons");
    }
}
