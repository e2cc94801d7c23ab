/*
 * Wraps a list of sessions for upload and serializes it as the api header, then a JSON array of
 * each session's stored json, then the ping endpoint suffix.
 */
package torvivio.session;

import torvivio.core.Torvivio;
import torvivio.core.Endpoints;
import torvivio.log.SdkLog;

import java.io.Serializable;
import java.util.List;

public class SessionBatch implements Serializable{

	public List<Session> sessions;

	public SessionBatch(List<Session> sessions) {
		this.sessions = sessions;
	}

	public List<Session> getSessions() {
		return sessions;
	}
	
	public int size() {
		return sessions != null ? sessions.size() : 0;
	}

	public String toJson() {

		StringBuilder sb = new StringBuilder();
		sb.append(ApiHeader.getHeader());
		// A null list yields only the header, with no array and no suffix.
		if( sessions != null ){
			sb.append("[");
			for(int i = 0;i<sessions.size();i++){
				Session session = sessions.get(i);
				SdkLog.info("[Session] Upload A merged session, sessionId="+session.getSessionId()+", sessionType="+session.getType()+", createAt="+session.getCreatedAt());
				String json = session.getJson();
				// Every match of Torvivio.jsonStripPattern is removed from the stored json before
				// joining, and commas go between items but not after the last.
				json = Torvivio.jsonStripPattern.matcher(json).replaceAll("");
				sb.append(json);
				if(i<sessions.size()-1){
					sb.append(",");
				}
			}
			sb.append("]");
			sb.append(Torvivio.endpointSuffix(Endpoints.ping));
		}
		return sb.toString();
	}
}
