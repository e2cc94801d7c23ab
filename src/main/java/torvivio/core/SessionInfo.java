package torvivio.core;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import torvivio.log.SdkLog;

/**
 * One session record (launch, resume, midnight, merged) as it is stored and sent.
 */
public class SessionInfo {

	public String sessionId;
	public int type;
	public long createdAt;

	public static SessionInfo create(int type) {
		SessionInfo info = new SessionInfo();
		info.sessionId = UUID.randomUUID().toString();
		info.type = type;
		info.createdAt = System.currentTimeMillis();
		return info;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * The record with the ping endpoint suffix.
	 */
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("session_id", sessionId);
			obj.put("type", type);
			obj.put("created_at", createdAt);
			obj.put("app_key", Torvivio.appKey);
			obj.put("device_id", Torvivio.deviceUuid);
			if (type == 0) {
				obj.put("merged_count", Torvivio.mergedSessionCount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString() + Torvivio.endpointSuffix(Endpoints.ping);
	}

	/**
	 * Logs the server's answer to a session upload.
	 */
	public static void handleResponse(Context ctx, HttpResponse response) {
		if (response == null) {
			SdkLog.warn("[Session] no answer from server.");
		} else if (response.isSuccess()) {
			SdkLog.info("[Session] server accepted the sessions.");
		} else {
			SdkLog.warn("[Session] server refused the sessions, status " + response.statusCode);
		}
	}
}
