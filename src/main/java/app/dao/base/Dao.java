/*
 * Generic data-access contract for saving one entity or a list and loading all, plus a shared name
 * constant.
 */
package app.dao.base;

import java.io.Serializable;
import java.util.List;

/**
 * 基本数据访问对象
 */

public interface Dao<T, ID extends Serializable> {

    /**
     * Interface constant computed once from initName; SqliteDao uses it as its log tag.
     */
    String name = initName();

    /**
     * 保存实体。实体的ID字段为默认值时，新增，否则更新。
     */
    boolean save(T entity);

    /**
     * 批量处理全部实体，当数量过大时，可能会花费较多时间。
     *
     * @return 影响的条目数
     */
    int saveAll(List<T> objectList);

    /**
     * 返回所有
     */
    List<T> findAll();

    static String initName() {
        return "b";
    }
}
