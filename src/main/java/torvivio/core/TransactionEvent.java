package torvivio.core;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import torvivio.core.transaction.TransactionTimeEntry;

public class TransactionEvent extends BaseTransaction {
	
	/**
	 * The duration of the transaction.
	 */
	public long duration = 0;
	
	/**
	 * The status of the transaction.
	 */
	public TransactionStatus status = TransactionStatus.FAIL;
	
	/**
	 * The reason of the transaction.
	 */
	public String reason = "";
	
	/**
	 * Create a new instance for {@link TransactionEvent}.
	 * @param name
	 * @param status
	 * @param reason
	 * @param metrics
	 */
	public TransactionEvent(String name, TransactionStatus status, String reason, HashMap<String, Object> metrics) {
		// The base constructor runs first, so this.startTime below holds whatever it set there.
		super(name, Endpoints.trstop, metrics);

		this.status = status;
		this.reason = reason;
		// A null or empty reason is stored as "NA", so toJson never sends an empty reason.
		if (reason == null || reason.length() == 0) {
			
			// 如果为长度为零
			this.reason = "NA";
		}
		
		// 从运行时状体中提取出相应的信息
		TransactionTimeEntry timeEntry = Torvivio.transactionTimes.getEntry(name);
		// The entry is removed below in every case, so a second stop for the same name finds no
		// entry and gets a null id.
		if (timeEntry != null) {
			this.transactionId = timeEntry.transactionId;
			if (timeEntry.startTime != -1) {
				// A start time of -1 leaves duration at 0; otherwise start 1000 and stop 1750 give
				// 750.
				this.duration = this.startTime - timeEntry.startTime;
			}
		} else {
			this.transactionId = null;
		}
		
		// 移除获得的相关项
		Torvivio.transactionTimes.removeEntry(name);
	}
	
	/**
	 * Creates a failed transaction event.
	 */
	public final static TransactionEvent create (String name, 
			String reason, HashMap<String, Object> metrics) {
		return new TransactionEvent(name, TransactionStatus.FAIL, reason, metrics);
	}

	@Override
	public String toJson() {

		// 如果 transaction not start
		if (transactionId == null) {
			// No id means no output, and openTransactions is left untouched.
			return null;
		}
		
		JSONObject obj = toBaseJson();
		try {
			obj.put("tr_name", this.trName);
			obj.put("status", this.status.toString());
			obj.put("reason", this.reason);
			obj.put("transaction_id", this.transactionId);
			obj.put("tr_duration", String.valueOf(this.duration));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// 移除选中的id
		if (Torvivio.openTransactions.contains(transactionId)) {
			Torvivio.openTransactions.remove(transactionId);
		}
	
		// 输出结果
        return obj.toString() + Torvivio.endpointSuffix(Endpoints.trstop);
	}

}
