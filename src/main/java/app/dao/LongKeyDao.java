/*
 * Data-access contract for Session entities keyed by Long, adding no methods.
 */
package app.dao;

import app.dao.base.Dao;
import torvivio.session.Session;

public interface LongKeyDao extends Dao<Session, Long> {

}
