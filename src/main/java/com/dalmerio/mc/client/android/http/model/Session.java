/*
 * Holds the session reply returned by the login and session-read endpoints: session id, Account,
 * role names, driver reference and user name, each read through a getter. Unlike Account's lists,
 * roles has no default, so it is null when the reply omits it.
 */
package com.dalmerio.mc.client.android.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable {

	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("account")
	private Account account;

	@SerializedName("roles")
	private List<String> roles;

	@SerializedName("driverReference")
	private String driverReference;

	@SerializedName("userName")
	private String userName;

	public Account getAccount() {
		return this.account;
	}

	public String getDriverReference() {
		return this.driverReference;
	}

	public List<String> getRoles() {
		return this.roles;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public String getUserName() {
		return this.userName;
	}
}
