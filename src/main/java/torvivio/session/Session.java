/*
 * Serializable record of one stored session: its id, the json body sent to the server, its type
 * code, its creation time in milliseconds and its database row id, with plain getters and setters.
 */
package torvivio.session;

import java.io.Serializable;

/**
 * Session is a stored event
 */
public class Session implements Serializable {

	public String sessionId;
	public String json;
	public int type;
	public long createdAt;
	public long rowId;
	
	public Session(){
		
	}
	
	public long getCreatedAt() {
		return createdAt;
	}

	public String getJson() {
		return json;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getType(){
		return type;
	}
	
	public long getRowId() {
		return rowId;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setJson(String json) {
		this.json = json;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	public void setRowId(long rowId) {
		this.rowId = rowId;
	}
	
	/**
	 * Maps type codes to event names: 1 is launch, 2 is resume and 3 is midnight; any other code
	 * gives an empty string.
	 */
	public static String typeName( int type ){
		if( type == 3 )
			return "midnight_session";
		else if( type == 1 )
			return "launch_session";
		else if( type == 2 )
			return "resume_session";
		else
			return "";
	}
	
	/**
	 * Includes the full json body, so this output can be long.
	 */
	public String toString(){
		return "Session{" +
	            "_id=" + rowId +
	            ", sessionId='" + sessionId + '\'' +
	            ", json='" + json + '\'' +
	            ", type=" + type +
	            ", createdAt=" + createdAt +
	            '}';
	}
}
