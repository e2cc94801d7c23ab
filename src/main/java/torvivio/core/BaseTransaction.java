package torvivio.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named transaction record: what every transaction sends besides its own fields.
 */
public abstract class BaseTransaction extends BaseRecord {

	public String trName;
	public Endpoints endpoint;
	public HashMap<String, Object> metrics;
	public long startTime;
	public String transactionId;

	public BaseTransaction(String name, Endpoints endpoint, HashMap<String, Object> metrics) {
		this.trName = name;
		this.endpoint = endpoint;
		this.metrics = metrics;
		this.startTime = System.currentTimeMillis();
	}

	public JSONObject toBaseJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("app_key", Torvivio.appKey);
			obj.put("device_id", Torvivio.deviceUuid);
			obj.put("timestamp", startTime);
			if (metrics != null) {
				JSONObject metricsJson = new JSONObject();
				for (Map.Entry<String, Object> e : metrics.entrySet()) {
					metricsJson.put(e.getKey(), e.getValue());
				}
				obj.put("metrics", metricsJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public abstract String toJson();
}
