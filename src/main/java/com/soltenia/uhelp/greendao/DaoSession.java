/*
 * Gives one session its access to ChatRecordDataDao. The constructor copies that DAO's config from
 * the master's shared map, gives the copy its own identity scope of the requested type, and
 * registers the DAO for ChatRecordData. clear empties only this session's cached entities.
 */
package com.soltenia.uhelp.greendao;

import com.soltenia.uhelp.bean.ChatRecordData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatRecordDataDaoConfig;

    private final ChatRecordDataDao chatRecordDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set on the next line belongs to this session, not to
        // the map that other sessions share.
        chatRecordDataDaoConfig = daoConfigMap.get(ChatRecordDataDao.class).clone();
        chatRecordDataDaoConfig.initIdentityScope(type);

        chatRecordDataDao = new ChatRecordDataDao(chatRecordDataDaoConfig, this);

        registerDao(ChatRecordData.class, chatRecordDataDao);
    }

    public void clear() {
        chatRecordDataDaoConfig.clearIdentityScope();
    }

    public ChatRecordDataDao getChatRecordDataDao() {
        return chatRecordDataDao;
    }
}
