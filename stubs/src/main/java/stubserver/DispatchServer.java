// Stand-in dispatch server: the app's REST API and web socket over loopback, with state from a data file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the calls of the app's ApiServiceClient and UpdateApiClient from its own state: accounts,
 * drivers and runs read from a data file, sessions, order statuses moved by the actions it receives
 * (by the account's lifecycle), attachments, telemetry, reports and uploaded logs. OkHttp's
 * MockWebServer carries HTTP and the web socket; this class holds only the rules and the state.
 */
public final class DispatchServer implements Closeable {

	/** Error codes of the body {code, message}, as the app's ErrorCode enum reads them. */
	public static final int ACCESS_DENIED = 2;
	public static final int SESSION_TERMINATED = 10;
	public static final int SESSION_EXPIRED = 11;

	private static final String REST_PATH = "/api/rest/v5/";
	private static final Pattern DAY = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
	private static final Pattern INSTANT = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T.+Z");
	private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

	/** An attachment as the server holds it; sizes are 0 until that image arrives. */
	public record Attachment(String orderReference, String reference, String fileName, String comment,
			String photoDate, long fullBytes, long thumbBytes) {
	}

	/** A log archive uploaded in answer to a log request. */
	public record UploadedLog(String login, String fileName, byte[] content) {
	}

	private enum SessionState { ACTIVE, EXPIRED, TERMINATED }

	private static final class Driver {
		final JsonObject account;
		final JsonObject data;
		JsonArray runs;

		Driver(JsonObject account, JsonObject data) {
			this.account = account;
			this.data = data;
			this.runs = data.has("runs") ? data.getAsJsonArray("runs") : new JsonArray();
		}

		String login() {
			return data.get("login").getAsString();
		}
	}

	private static final class Session {
		final Driver driver;
		SessionState state = SessionState.ACTIVE;

		Session(Driver driver) {
			this.driver = driver;
		}
	}

	/** Held so that its level stays: MockWebServer logs every request at INFO otherwise. */
	private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

	private final Gson gson = new Gson();
	private final MockWebServer server = new MockWebServer();
	private final List<Driver> drivers = new ArrayList<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, Boolean> appliedActions = new HashMap<>();
	private final List<JsonObject> actions = new ArrayList<>();
	private final Map<String, Attachment> attachments = new LinkedHashMap<>();
	private final List<JsonObject> reports = new ArrayList<>();
	private final Map<String, String> logRequests = new HashMap<>();
	private final List<UploadedLog> logs = new ArrayList<>();
	private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
	private int telemetryCount;

	private DispatchServer(Reader data) throws IOException {
		JsonObject root = JsonParser.parseReader(data).getAsJsonObject();
		long shift = root.has("shiftDay")
				? ChronoUnit.DAYS.between(LocalDate.parse(root.get("shiftDay").getAsString()), LocalDate.now()) : 0;
		for (JsonElement account : root.getAsJsonArray("accounts")) {
			for (JsonElement driver : account.getAsJsonObject().getAsJsonArray("drivers")) {
				Driver d = new Driver(account.getAsJsonObject(), driver.getAsJsonObject());
				d.runs = shiftDates(d.runs, shift).getAsJsonArray();
				drivers.add(d);
			}
		}
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				try {
					return handle(request);
				} catch (JsonParseException | IllegalStateException e) {
					return json(400, error(0, "bad request: " + e.getMessage()));
				} catch (RuntimeException | IOException e) {
					return json(500, error(0, String.valueOf(e)));
				}
			}
		});
		SERVER_LOG.setLevel(Level.WARNING);
		server.start(InetAddress.getByName("127.0.0.1"), 0);
	}

	/** Starts on loopback with the data file shipped at stubserver/data.json. */
	public static DispatchServer start() throws IOException {
		try (InputStream in = DispatchServer.class.getResourceAsStream("/stubserver/data.json")) {
			return start(in);
		}
	}

	public static DispatchServer start(InputStream data) throws IOException {
		return new DispatchServer(new InputStreamReader(data, StandardCharsets.UTF_8));
	}

	public static DispatchServer start(Path data) throws IOException {
		try (Reader reader = Files.newBufferedReader(data)) {
			return new DispatchServer(reader);
		}
	}

	public String host() {
		return server.getHostName();
	}

	public int port() {
		return server.getPort();
	}

	@Override
	public void close() throws IOException {
		for (WebSocket socket : sockets.keySet()) {
			socket.close(1001, "server closing");
		}
		server.shutdown();
	}

	// ---- State the tests read ----

	/** The status the server holds for the order, or null for an unknown order. */
	public synchronized String orderStatus(String orderReference) {
		for (Driver driver : drivers) {
			JsonObject order = findOrder(driver, orderReference);
			if (order != null) return order.get("status").getAsString();
		}
		return null;
	}

	/** Order actions received, as the app sent them, in order of arrival. */
	public synchronized List<JsonObject> actions() {
		return new ArrayList<>(actions);
	}

	public synchronized int telemetryCount() {
		return telemetryCount;
	}

	public synchronized List<Attachment> attachments() {
		return new ArrayList<>(attachments.values());
	}

	/** Driver app reports received. */
	public synchronized List<JsonObject> reports() {
		return new ArrayList<>(reports);
	}

	public synchronized List<UploadedLog> logs() {
		return new ArrayList<>(logs);
	}

	/** Whether a web socket of the driver has authenticated. */
	public boolean socketConnected(String login) {
		return sockets.containsValue(login);
	}

	// ---- Pushes ----

	/** Applies the change to the driver's runs, then tells the driver's sockets the schedule changed. */
	public void changeRuns(String login, Consumer<JsonArray> change) {
		synchronized (this) {
			change.accept(driver(login).runs);
		}
		send(login, message("SCHEDULE"));
	}

	public void sendAttachRequest(String login, String orderReference, String attachReference) {
		JsonObject message = message("ATTACH_REQUEST");
		message.addProperty("driverReference", driver(login).data.get("reference").getAsString());
		message.addProperty("orderReference", orderReference);
		message.addProperty("attachReference", attachReference);
		send(login, message);
	}

	/** Ends the driver's sessions as terminated and tells the driver's sockets so. */
	public void sendTerminated(String login) {
		endSessions(login, SessionState.TERMINATED);
		send(login, message("TERMINATED_MESSAGE"));
	}

	/** Asks the driver for the logs of the day; returns the token the upload must carry. */
	public String sendLogRequest(String login, LocalDate date) {
		String token = UUID.randomUUID().toString();
		synchronized (this) {
			logRequests.put(token, driver(login).login());
		}
		JsonObject message = message("LOG_REQUEST_MESSAGE");
		message.addProperty("date", date.toString());
		message.addProperty("token", token);
		send(login, message);
		return token;
	}

	/** Lets the driver's live sessions expire, so their next call is answered SESSION_EXPIRED. */
	public void expireSessions(String login) {
		endSessions(login, SessionState.EXPIRED);
	}

	// ---- HTTP ----

	private synchronized MockResponse handle(RecordedRequest request) throws IOException {
		HttpUrl url = request.getRequestUrl();
		String path = url.encodedPath();
		String method = request.getMethod();
		if (path.equals("/api/sockets")) return new MockResponse().withWebSocketUpgrade(new SocketListener());
		if (path.endsWith("/ms/logs") && method.equals("POST")) return uploadLog(request, url.queryParameter("token"));
		if (!path.startsWith(REST_PATH)) return json(404, error(0, "no such path"));
		List<String> call = new ArrayList<>(url.pathSegments().subList(3, url.pathSegments().size()));
		call.remove("");
		String route = method + " " + String.join("/", call);
		if (route.equals("POST meta/session")) return login(body(request).getAsJsonObject());

		Session session = sessions.get(request.getHeader("X-Auth-Token"));
		if (session == null || session.state == SessionState.EXPIRED) {
			return json(401, error(SESSION_EXPIRED, "session expired"));
		}
		if (session.state == SessionState.TERMINATED) {
			return json(401, error(SESSION_TERMINATED, "session terminated"));
		}
		Driver driver = session.driver;
		switch (route) {
			case "DELETE meta/session":
				sessions.values().remove(session);
				return json(200, new JsonPrimitive(true));
			case "GET meta/session":
				return json(200, sessionJson(request.getHeader("X-Auth-Token"), driver));
			case "GET settings/account":
				return json(200, accountSettings(driver));
			case "GET schedules/my":
				return json(200, schedule(driver, !"false".equals(url.queryParameter("includeClosed"))));
			case "POST orders/actions":
				return json(200, applyActions(driver, body(request).getAsJsonArray()));
			case "POST telemetry/my":
				telemetryCount += body(request).getAsJsonArray().size();
				return json(200, new JsonPrimitive(true));
			case "POST reports/driverAppReport":
				reports.add(body(request).getAsJsonObject());
				return json(200, new JsonPrimitive(true));
			case "POST geo/route":
				return json(200, joinPoints(body(request).getAsJsonArray()));
			default:
				return attachmentCall(request, driver, method, call);
		}
	}

	private MockResponse login(JsonObject record) {
		String account = string(record, "account");
		String login = string(record, "login");
		String password = string(record, "password");
		for (Driver driver : drivers) {
			if (matchesAccount(driver.account, account) && driver.login().equals(login)
					&& driver.data.get("password").getAsString().equals(password)) {
				// One live session per driver: a new login terminates the ones before it.
				for (Session other : sessions.values()) {
					if (other.driver == driver && other.state == SessionState.ACTIVE) {
						other.state = SessionState.TERMINATED;
					}
				}
				String token = UUID.randomUUID().toString();
				sessions.put(token, new Session(driver));
				return json(200, sessionJson(token, driver));
			}
		}
		return json(401, error(ACCESS_DENIED, "access denied"));
	}

	private static boolean matchesAccount(JsonObject account, String name) {
		return name != null && (name.equalsIgnoreCase(account.get("reference").getAsString())
				|| name.equalsIgnoreCase(account.get("name").getAsString()));
	}

	private JsonObject sessionJson(String token, Driver driver) {
		JsonObject account = driver.account.deepCopy();
		account.remove("drivers");
		JsonObject session = new JsonObject();
		session.addProperty("sessionId", token);
		session.addProperty("userName", driver.data.get("userName").getAsString());
		session.addProperty("driverReference", driver.data.get("reference").getAsString());
		session.add("roles", driver.data.get("roles"));
		session.add("account", account);
		return session;
	}

	private static JsonObject accountSettings(Driver driver) {
		JsonObject config = driver.account.getAsJsonObject("config");
		JsonObject settings = new JsonObject();
		settings.add("yandexRsaPrivateKey", config.get("mx.config.mobile.maxunites.yandex.rsa.private.key"));
		settings.add("yandexClientId", config.get("mx.config.mobile.maxunites.yandex.client.id"));
		return settings;
	}

	/** The driver's runs; without closed ones, runs whose orders have all ended are left out. */
	private static JsonArray schedule(Driver driver, boolean includeClosed) {
		JsonArray runs = new JsonArray();
		for (JsonElement run : driver.runs) {
			List<JsonObject> orders = orders(run.getAsJsonObject());
			boolean closed = !orders.isEmpty() && orders.stream().allMatch(order -> {
				String status = order.get("status").getAsString();
				return status.equals("CLOSED") || status.equals("FAILED");
			});
			if (includeClosed || !closed) runs.add(run.deepCopy());
		}
		return runs;
	}

	/**
	 * Moves each order by the account's lifecycle (status + action gives the next status) and takes
	 * the attribute values and item states the action carries. An action is applied once per uid; one
	 * that names an order of another driver, or a step the lifecycle lacks, fails.
	 */
	private JsonArray applyActions(Driver driver, JsonArray records) {
		JsonArray results = new JsonArray();
		for (JsonElement element : records) {
			JsonObject record = element.getAsJsonObject();
			actions.add(record);
			String uid = string(record, "uid");
			Boolean success = appliedActions.get(uid);
			if (success == null) {
				success = applyAction(driver, record);
				appliedActions.put(uid, success);
			}
			JsonObject result = new JsonObject();
			result.addProperty("uid", uid);
			result.addProperty("success", success);
			results.add(result);
		}
		return results;
	}

	private boolean applyAction(Driver driver, JsonObject record) {
		JsonObject order = findOrder(driver, string(record, "orderReference"));
		if (order == null) return false;
		String status = order.get("status").getAsString();
		String action = string(record, "action");
		for (JsonElement step : driver.account.getAsJsonArray("lifeCycle")) {
			JsonObject entry = step.getAsJsonObject();
			if (entry.get("status").getAsString().equals(status) && entry.get("actionName").getAsString().equals(action)) {
				order.add("status", entry.get("nextStatus"));
				takeAttributes(order, record.getAsJsonArray("attributes"));
				takeItems(order, record.getAsJsonArray("items"));
				return true;
			}
		}
		return false;
	}

	private static void takeAttributes(JsonObject order, JsonArray sent) {
		if (sent == null || !order.has("attributes")) return;
		for (JsonElement s : sent) {
			for (JsonElement attribute : order.getAsJsonArray("attributes")) {
				if (attribute.getAsJsonObject().get("name").equals(s.getAsJsonObject().get("name"))) {
					attribute.getAsJsonObject().add("value", s.getAsJsonObject().get("value"));
				}
			}
		}
	}

	/** Items match by externalId; items the driver added are appended. */
	private static void takeItems(JsonObject order, JsonArray sent) {
		if (sent == null) return;
		if (!order.has("orderItems")) order.add("orderItems", new JsonArray());
		JsonArray items = order.getAsJsonArray("orderItems");
		for (JsonElement s : sent) {
			JsonObject item = s.getAsJsonObject();
			JsonObject known = null;
			for (JsonElement candidate : items) {
				JsonElement id = candidate.getAsJsonObject().get("externalId");
				if (id != null && id.equals(item.get("externalId"))) known = candidate.getAsJsonObject();
			}
			if (known == null) {
				JsonObject added = new JsonObject();
				for (String key : new String[] {"name", "externalId", "barcode", "quantity", "costPerUnit", "description"}) {
					if (item.has(key)) added.add(key, item.get(key));
				}
				items.add(added);
				known = added;
			}
			for (String key : new String[] {"status", "actualQuantity", "totalCost", "failReason"}) {
				if (item.has(key)) known.add(key, item.get(key));
			}
		}
	}

	/** No road routing: the line runs through the points as given, in their order. */
	private static JsonArray joinPoints(JsonArray points) {
		JsonArray line = new JsonArray();
		for (JsonElement point : points) {
			JsonObject p = point.getAsJsonObject();
			if (p.has("lat") && p.has("lon")) line.add(p);
		}
		return line;
	}

	private MockResponse attachmentCall(RecordedRequest request, Driver driver, String method, List<String> call)
			throws IOException {
		if (call.size() < 3 || !call.get(0).equals("orders") || !call.get(2).equals("attachment")) {
			return json(404, error(0, "no such call"));
		}
		String orderReference = call.get(1);
		if (findOrder(driver, orderReference) == null) return json(404, error(0, "no such order"));
		HttpUrl url = request.getRequestUrl();
		if (call.size() == 3 && method.equals("POST")) {
			String reference = firstNonNull(url.queryParameter("x-order-attach-visual-name"),
					url.queryParameter("x-order-attach-name"));
			MultipartReader.Part part = part(request, "upfile");
			if (reference == null || part == null) return json(400, error(0, "attachment without name or file"));
			String fileName = fileName(part);
			long size = part.body().readByteString().size();
			boolean thumb = "true".equals(request.getHeader("x-photo-thumb"));
			Attachment old = attachments.get(orderReference + "/" + reference);
			Attachment attachment = new Attachment(orderReference, reference,
					thumb && old != null ? old.fileName() : fileName,
					url.queryParameter("x-photo-comment"), request.getHeader("x-photo-date"),
					thumb ? (old == null ? 0 : old.fullBytes()) : size, thumb ? size : (old == null ? 0 : old.thumbBytes()));
			attachments.put(orderReference + "/" + reference, attachment);
			return json(200, attachmentJson(attachment));
		}
		if (call.size() != 4) return json(404, error(0, "no such call"));
		Attachment attachment = null;
		for (Attachment a : attachments.values()) {
			if (a.orderReference().equals(orderReference)
					&& (a.reference().equals(call.get(3)) || call.get(3).equals(a.fileName()))) {
				attachment = a;
			}
		}
		if (attachment == null) return json(404, error(0, "no such attachment"));
		String key = orderReference + "/" + attachment.reference();
		if (method.equals("DELETE")) {
			attachments.remove(key);
			return json(200, new JsonPrimitive(true));
		}
		if (method.equals("PUT")) {
			attachment = new Attachment(orderReference, attachment.reference(), attachment.fileName(),
					url.queryParameter("x-photo-comment"), attachment.photoDate(), attachment.fullBytes(),
					attachment.thumbBytes());
			attachments.put(key, attachment);
			return json(200, attachmentJson(attachment));
		}
		return json(405, error(0, "method not allowed"));
	}

	/** The shape of the app's AttachmentEntity. */
	private static JsonObject attachmentJson(Attachment attachment) {
		JsonObject json = new JsonObject();
		json.addProperty("orderReference", attachment.orderReference());
		json.addProperty("name", attachment.reference());
		json.addProperty("visualName", attachment.reference());
		json.addProperty("isThumbUploaded", attachment.thumbBytes() > 0);
		json.addProperty("comment", attachment.comment());
		return json;
	}

	/** Takes a log archive only with the token of a log request still open. */
	private MockResponse uploadLog(RecordedRequest request, String token) throws IOException {
		String login = token == null ? null : logRequests.remove(token);
		if (login == null) return json(403, error(ACCESS_DENIED, "no log request for this token"));
		MultipartReader.Part part = part(request, "attachments");
		if (part == null) return json(400, error(0, "no attachments part"));
		String fileName = fileName(part);
		logs.add(new UploadedLog(login, fileName, part.body().readByteArray()));
		return new MockResponse().setResponseCode(200);
	}

	// ---- Web socket ----

	private final class SocketListener extends WebSocketListener {
		@Override
		public void onMessage(WebSocket webSocket, String text) {
			JsonObject message = JsonParser.parseString(text).getAsJsonObject();
			if (!"AUTH".equals(string(message, "type"))) return;
			Session session;
			synchronized (DispatchServer.this) {
				session = sessions.get(string(message, "token"));
			}
			if (session == null || session.state != SessionState.ACTIVE) {
				webSocket.close(1008, "session not valid");
			} else {
				sockets.put(webSocket, session.driver.login());
			}
		}

		@Override
		public void onClosing(WebSocket webSocket, int code, String reason) {
			sockets.remove(webSocket);
			webSocket.close(code, reason);
		}

		@Override
		public void onFailure(WebSocket webSocket, Throwable t, Response response) {
			sockets.remove(webSocket);
		}
	}

	private void send(String login, JsonObject message) {
		String text = gson.toJson(message);
		sockets.forEach((socket, owner) -> {
			if (owner.equals(login)) socket.send(text);
		});
	}

	private static JsonObject message(String type) {
		JsonObject message = new JsonObject();
		message.addProperty("type", type);
		return message;
	}

	// ---- Helpers ----

	private synchronized void endSessions(String login, SessionState state) {
		for (Session session : sessions.values()) {
			if (session.driver.login().equals(login) && session.state == SessionState.ACTIVE) session.state = state;
		}
	}

	private Driver driver(String login) {
		for (Driver driver : drivers) {
			if (driver.login().equals(login)) return driver;
		}
		throw new IllegalArgumentException("no driver " + login);
	}

	private static JsonObject findOrder(Driver driver, String orderReference) {
		for (JsonElement run : driver.runs) {
			for (JsonObject order : orders(run.getAsJsonObject())) {
				if (order.get("reference").getAsString().equals(orderReference)) return order;
			}
		}
		return null;
	}

	private static List<JsonObject> orders(JsonObject run) {
		List<JsonObject> orders = new ArrayList<>();
		for (JsonElement point : run.getAsJsonArray("routePoints")) {
			JsonArray allocations = point.getAsJsonObject().getAsJsonArray("allocations");
			if (allocations == null) continue;
			for (JsonElement allocation : allocations) {
				orders.add(allocation.getAsJsonObject().getAsJsonObject("order"));
			}
		}
		return orders;
	}

	/** Moves every day and instant in the tree by the given number of days. */
	private static JsonElement shiftDates(JsonElement element, long days) {
		if (element.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
				entry.setValue(shiftDates(entry.getValue(), days));
			}
		} else if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			for (int i = 0; i < array.size(); i++) array.set(i, shiftDates(array.get(i), days));
		} else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
			String text = element.getAsString();
			if (DAY.matcher(text).matches()) return new JsonPrimitive(LocalDate.parse(text).plusDays(days).toString());
			if (INSTANT.matcher(text).matches()) return new JsonPrimitive(Instant.parse(text).plus(days, ChronoUnit.DAYS).toString());
		}
		return element;
	}

	private static MultipartReader.Part part(RecordedRequest request, String name) throws IOException {
		String contentType = request.getHeader("Content-Type");
		MediaType type = contentType == null ? null : MediaType.parse(contentType);
		String boundary = type == null ? null : type.parameter("boundary");
		if (boundary == null) return null;
		MultipartReader reader = new MultipartReader(request.getBody(), boundary);
		for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
			String disposition = part.headers().get("Content-Disposition");
			if (disposition != null && disposition.contains("name=\"" + name + "\"")) return part;
		}
		return null;
	}

	private static String fileName(MultipartReader.Part part) {
		Matcher matcher = FILE_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
		return matcher.find() ? matcher.group(1) : null;
	}

	private static JsonElement body(RecordedRequest request) {
		return JsonParser.parseString(request.getBody().readUtf8());
	}

	private static String string(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static String firstNonNull(String first, String second) {
		return first != null ? first : second;
	}

	private static JsonObject error(int code, String message) {
		JsonObject error = new JsonObject();
		error.addProperty("code", code);
		error.addProperty("message", message);
		return error;
	}

	private MockResponse json(int code, JsonElement body) {
		return new MockResponse().setResponseCode(code)
				.setHeader("Content-Type", "application/json; charset=UTF-8")
				.setBody(gson.toJson(body));
	}
}
