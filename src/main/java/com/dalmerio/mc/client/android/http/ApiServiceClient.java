package com.dalmerio.mc.client.android.http;

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity;
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord;
import com.dalmerio.mc.client.android.http.model.AccountSettings;
import com.dalmerio.mc.client.android.http.model.DriverReport;
import com.dalmerio.mc.client.android.http.model.OrderActionResult;
import com.dalmerio.mc.client.android.http.model.Point;
import com.dalmerio.mc.client.android.http.model.Route;
import com.dalmerio.mc.client.android.http.model.Session;
import com.dalmerio.mc.client.android.http.model.TelemetryRecord;

import f.b.h_2;
import f.b.n;

import h.b0;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service interface. Paths have no leading slash, so each resolves against the client's
 * base URL; a leading slash would drop any base path.
 */
public interface ApiServiceClient {

	// Session
	@POST("meta/session")
	h_2<Session> login(@Body LoginRecord loginRecord);

	/**
	 * logout, getSettings and login share one path; only the HTTP method (DELETE, GET, POST) picks
	 * the operation.
	 */
	@DELETE("meta/session")
	h_2<Boolean> logout();

	/**
	 * Reads the current session again, returning the same Session shape that login returns.
	 */
	@GET("meta/session")
	h_2<Session> getSettings();

	// Account Settings

	@GET("settings/account")
	h_2<AccountSettings> getAccountSettings();

	// Schedule
	@GET("schedules/my/")
	h_2<List<Route>> listCurrentUserSchedule(@Query("includeClosed") boolean includeClosedOrders);

	// Actions
	@POST("orders/actions")
	h_2<List<OrderActionResult>> sendActions(@Body List<OrderActionRecord> actions);

	// Attachments

	@POST("orders/{orderReference}/attachment")
	@Multipart
	@Headers("Accept: application/vnd.mx.api.v5.1+json")
	n<AttachmentEntity> uploadAttachment(@Path("orderReference") String orderReference,
			@Query("x-photo-comment") String comment, @Query("x-order-attach-visual-name") String attachName,
			@Query("x-order-attach-name") String attachReference,
			@Header("x-photo-date") String timestamp,
			@Header("x-photo-thumb") Boolean isThumb,
			@Part b0.c_2 file);

	/**
	 * Unlike upload and update, this call sends no versioned Accept header, so the server answers
	 * with its default media type.
	 */
	@DELETE("orders/{orderReference}/attachment/{reference}")
	n<Boolean> deleteAttachment(@Path("orderReference") String orderReference,
			@Path("reference") String attachReference);

	/**
	 * The new comment goes in the query string, not a body. The Accept header matches
	 * uploadAttachment, so both return AttachmentEntity in one format.
	 */
	@PUT("orders/{orderReference}/attachment/{reference}")
	@Headers("Accept: application/vnd.mx.api.v5.1+json")
	n<AttachmentEntity> updateComment(@Path("orderReference") String orderReference,
			@Path("reference") String reference, @Query("x-photo-comment") String comment);

	// Telemetry
	@POST("telemetry/my")
	h_2<Boolean> sendTelemetry(@Body List<TelemetryRecord> records);

	// Route
	@POST("geo/route")
	h_2<List<Point>> updateRoute(@Body List<Point> points);

	// Reports
	@POST("reports/driverAppReport")
	h_2<Boolean> sendDriverAppReport(@Body DriverReport report);


}
