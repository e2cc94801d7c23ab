package torvivio.core;

public enum TransactionStatus {
	SUCCESS, FAIL
}
