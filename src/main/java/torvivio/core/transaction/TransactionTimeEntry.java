package torvivio.core.transaction;

/**
 * When a named transaction started, and its id.
 */
public class TransactionTimeEntry {

	public String transactionId;
	public long startTime = -1;

	public TransactionTimeEntry(String transactionId, long startTime) {
		this.transactionId = transactionId;
		this.startTime = startTime;
	}
}
