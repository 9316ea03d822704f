/*
 * Request body for the login call. Setters fill login, password, account and API key, and Gson
 * writes each field under the JSON name in its annotation; there are no getters.
 */
package com.dalmerio.mc.client.android.http;

import com.google.gson.annotations.SerializedName;

public class LoginRecord {
	@SerializedName("login")
	private String login;
	@SerializedName("password")
	private String password;
	@SerializedName("account")
	private String account;
	@SerializedName("apiKey")
	private String apiKey;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
