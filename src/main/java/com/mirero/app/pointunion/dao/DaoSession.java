/*
 * Builds one database session over a SQLiteDatabase. For each of eight entity DAOs it copies the
 * shared DaoConfig from the supplied map, gives the copy an identity scope of the requested type,
 * constructs the DAO on that copy with this session, and registers the DAO under its entity class.
 * The config copies are kept as fields so clear() can empty every DAO's identity scope at once.
 * The getters hand out the same DAO instances for the whole life of the session.
 */
package com.mirero.app.pointunion.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one holds the identity scope that clear() empties, so they
     * are kept after construction.
     */
    private final DaoConfig homeDetailDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userExtendDaoConfig;
    private final DaoConfig advertiseDaoConfig;
    private final DaoConfig goodsDaoConfig;
    private final DaoConfig goodsDetailDaoConfig;
    private final DaoConfig orderInfoDaoConfig;
    private final DaoConfig orderDetailDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters.
     */
    private final HomeDetailDao homeDetailDao;
    private final UserDao userDao;
    private final UserExtendDao userExtendDao;
    private final AdvertiseDao advertiseDao;
    private final GoodsDao goodsDao;
    private final GoodsDetailDao goodsDetailDao;
    private final OrderInfoDao orderInfoDao;
    private final OrderDetailDao orderDetailDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on this session's copy out of the shared map entry,
        // so two sessions built from one map cache their entities separately. If the map has no
        // entry for a DAO class, get returns null and clone throws a NullPointerException.
        homeDetailDaoConfig = daoConfigMap.get(HomeDetailDao.class).clone();
        homeDetailDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userExtendDaoConfig = daoConfigMap.get(UserExtendDao.class).clone();
        userExtendDaoConfig.initIdentityScope(type);

        advertiseDaoConfig = daoConfigMap.get(AdvertiseDao.class).clone();
        advertiseDaoConfig.initIdentityScope(type);

        goodsDaoConfig = daoConfigMap.get(GoodsDao.class).clone();
        goodsDaoConfig.initIdentityScope(type);

        goodsDetailDaoConfig = daoConfigMap.get(GoodsDetailDao.class).clone();
        goodsDetailDaoConfig.initIdentityScope(type);

        orderInfoDaoConfig = daoConfigMap.get(OrderInfoDao.class).clone();
        orderInfoDaoConfig.initIdentityScope(type);

        orderDetailDaoConfig = daoConfigMap.get(OrderDetailDao.class).clone();
        orderDetailDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, since each DAO is handed its
        // config in the constructor.
        homeDetailDao = new HomeDetailDao(homeDetailDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userExtendDao = new UserExtendDao(userExtendDaoConfig, this);
        advertiseDao = new AdvertiseDao(advertiseDaoConfig, this);
        goodsDao = new GoodsDao(goodsDaoConfig, this);
        goodsDetailDao = new GoodsDetailDao(goodsDetailDaoConfig, this);
        orderInfoDao = new OrderInfoDao(orderInfoDaoConfig, this);
        orderDetailDao = new OrderDetailDao(orderDetailDaoConfig, this);

        // Registration links each entity class to its DAO, so session-wide calls that take an
        // entity object can find the DAO by the object's class.
        registerDao(HomeDetail.class, homeDetailDao);
        registerDao(User.class, userDao);
        registerDao(UserExtend.class, userExtendDao);
        registerDao(Advertise.class, advertiseDao);
        registerDao(Goods.class, goodsDao);
        registerDao(GoodsDetail.class, goodsDetailDao);
        registerDao(OrderInfo.class, orderInfoDao);
        registerDao(OrderDetail.class, orderDetailDao);
    }
    
    /**
     * Empties the cached entity objects in all eight identity scopes without touching database
     * rows, so later loads build fresh objects from the rows.
     */
    public void clear() {
        homeDetailDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        userExtendDaoConfig.getIdentityScope().clear();
        advertiseDaoConfig.getIdentityScope().clear();
        goodsDaoConfig.getIdentityScope().clear();
        goodsDetailDaoConfig.getIdentityScope().clear();
        orderInfoDaoConfig.getIdentityScope().clear();
        orderDetailDaoConfig.getIdentityScope().clear();
    }

    public HomeDetailDao getHomeDetailDao() {
        return homeDetailDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserExtendDao getUserExtendDao() {
        return userExtendDao;
    }

    public AdvertiseDao getAdvertiseDao() {
        return advertiseDao;
    }

    public GoodsDao getGoodsDao() {
        return goodsDao;
    }

    public GoodsDetailDao getGoodsDetailDao() {
        return goodsDetailDao;
    }

    public OrderInfoDao getOrderInfoDao() {
        return orderInfoDao;
    }

    public OrderDetailDao getOrderDetailDao() {
        return orderDetailDao;
    }

}
