/*
 * Declares the server's REST endpoints as a Retrofit interface. Retrofit builds the
 * implementation, joins each relative path to its configured base URL, and converts @Body
 * arguments and JSON replies. Each call is wrapped in an RxJava Observable or Single that sends
 * nothing until subscribed. Session, schedule, order action, telemetry, route and report calls
 * exchange JSON. uploadAttachment sends one multipart file part, with the comment and names as
 * query parameters and the date and thumbnail flag as headers.
 */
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

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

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

public interface ApiServiceClient {

	// Session
	@POST("meta/session")
	Observable<Session> login(@Body LoginRecord loginRecord);

	/**
	 * The three session calls share the path meta/session and differ only by HTTP method: POST
	 * creates a session from the login record, this DELETE ends it, and the GET below reads the
	 * current one back.
	 */
	@DELETE("meta/session")
	Observable<Boolean> logout();

	/**
	 * Despite its name, this returns the same Session type that login returns; account settings
	 * come from settings/account instead.
	 */
	@GET("meta/session")
	Observable<Session> getSettings();

	// Account Settings

	@GET("settings/account")
	Observable<AccountSettings> getAccountSettings();

	// Schedule
	@GET("schedules/my/")
	Observable<List<Route>> listCurrentUserSchedule(@Query("includeClosed") boolean includeClosedOrders);

	// Actions
	@POST("orders/actions")
	Observable<List<OrderActionResult>> sendActions(@Body List<OrderActionRecord> actions);

	// Attachments

	@POST("orders/{orderReference}/attachment")
	@Multipart
	@Headers("Accept: application/vnd.mx.api.v5.1+json")
	Single<AttachmentEntity> uploadAttachment(@Path("orderReference") String orderReference,
			@Query("x-photo-comment") String comment, @Query("x-order-attach-visual-name") String attachName,
			@Query("x-order-attach-name") String attachReference,
			@Header("x-photo-date") String timestamp,
			@Header("x-photo-thumb") Boolean isThumb,
			@Part MultipartBody.Part file);

	/**
	 * Both path values are substituted into the URL; the order reference picks the order and the
	 * second reference picks one attachment under it.
	 */
	@DELETE("orders/{orderReference}/attachment/{reference}")
	Single<Boolean> deleteAttachment(@Path("orderReference") String orderReference,
			@Path("reference") String attachReference);

	/**
	 * The new comment goes in a query parameter and the request has no body. Retrofit drops a null
	 * query value, so passing null sends the PUT with no comment parameter.
	 */
	@PUT("orders/{orderReference}/attachment/{reference}")
	@Headers("Accept: application/vnd.mx.api.v5.1+json")
	Single<AttachmentEntity> updateComment(@Path("orderReference") String orderReference,
			@Path("reference") String reference, @Query("x-photo-comment") String comment);

	// Telemetry
	@POST("telemetry/my")
	Observable<Boolean> sendTelemetry(@Body List<TelemetryRecord> records);

	// Route
	@POST("geo/route")
	Observable<List<Point>> updateRoute(@Body List<Point> points);

	// Reports
	@POST("reports/driverAppReport")
	Observable<Boolean> sendDriverAppReport(@Body DriverReport report);


}
