/*
 * Persists sessions through a LongKeyDao backed by SqliteSessionDao and builds new Session objects
 * from SessionInfo. Each data method calls ensureDao first, so the dao is created lazily from the
 * first context passed in and reused after that.
 */
package torvivio.session;

import android.content.Context;

import torvivio.core.SessionInfo;
import app.dao.LongKeyDao;
import torvivio.sdk.core.dao.sqlite.SqliteSessionDao;
import torvivio.sdk.core.db.DatabaseHelper;
import torvivio.log.SdkLog;

import java.util.List;

public class SessionStore {

	public LongKeyDao dao;

	public SessionStore() {
		this.dao = null;
	}

	public boolean removeSent(Context ctx, List<Session> sessions) {
		ensureDao(ctx);
		return dao.saveAll(sessions) > 0;
	}

	public final void ensureDao(Context ctx) {
		// Only the first context reaches DatabaseHelper.getInstance; once dao exists, later
		// contexts are not used.
		if (dao == null) {
			dao = new SqliteSessionDao(DatabaseHelper.getInstance(ctx));
		}
	}

	public List<Session> loadUnsent(Context ctx) {
		ensureDao(ctx);
		List<Session> sessions = (List<Session>) dao.findAll();
		if (sessions != null) {
			SdkLog.info("[Session] find " + sessions.size() + " unSend sessions in db.");
		}
		return sessions;
	}

	public Session createSession( int type ) {
		// The session id, type and json all come from one SessionInfo, so they describe the same
		// session, and createdAt is taken at this moment.
		SessionInfo info = SessionInfo.create(type);
		Session session = new Session();
		session.setRowId(0L);
		session.setSessionId(info.getSessionId());
		session.setType(type);
		session.setCreatedAt(System.currentTimeMillis());
		session.setJson(info.toJson());

		return session;
	}

	public boolean saveSession(Context ctx, Session session) {
		ensureDao(ctx);
		boolean stored = dao.save(session);
		SdkLog.info("[Session] store new session into db, sessionId=" + session.getSessionId());
		return stored;
	}
}
