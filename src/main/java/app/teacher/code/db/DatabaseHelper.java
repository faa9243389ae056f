/*
 * Singleton ORMLite helper for a per-user SQLite database at schema version 7, holding the
 * registered entity classes and a DAO cache. A fresh install creates every registered table, and
 * an upgrade runs stepwise migrations. Any SQLException during those migrations drops and
 * recreates all registered tables, discarding their rows. reset clears the singleton so the next
 * getInstance opens the database for the user id current at that moment.
 */
package app.teacher.code.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.teacher.code.App;
import app.teacher.code.datasource.dao.FoundReadRecordDao;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.BannerEntity;
import app.teacher.code.datasource.entity.EBookEntity;
import app.teacher.code.datasource.entity.EbookProgressInfo;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.FoundReadRecordEntity;
import app.teacher.code.datasource.entity.IntroductionEntity;
import app.teacher.code.datasource.entity.KTimestamp;
import app.teacher.code.datasource.entity.SystemMessageEntity;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mirobex.Entity.AdsBannerBean;
import com.mirobex.Entity.AdsSplashBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;
    /**
     * Keyed by simple class name, so entity classes are told apart only by that name.
     */
    private Map<String, Dao> daoCache = new HashMap<>();
    /**
     * Filled once in the constructor; the order here is the order in which tables are created and
     * dropped.
     */
    private List<Class> classes = new ArrayList<>();

    private DatabaseHelper(Context context) {
        // The file name embeds the current user's id, so a user with id 42 gets
        // yuwen_teacher42.db; user info must be available before the first getInstance.
        super(context, "yuwen_teacher" + App.getInstance().getUserInfo().getId() + ".db", null, 7);
        registerClasses();
    }

    /**
     * Both the method lock and the inner check guard creation, and App.getInstance() supplies the
     * context.
     */
    public synchronized static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(App.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the reference, so the next getInstance builds a helper for the then-current user
     * id.
     */
    public static void reset() {
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Each case falls through so that all later migrations are applied as well
            switch (oldVersion) {
                // Starting from version 4, for example, runs cases 4, 5 and 6: the read-record
                // table and its preference migration, the two ad tables, then four new
                // systemmessage columns.
                case 1:
                    TableUtils.createTable(connectionSource, AudioEntity.class);
                    TableUtils.createTable(connectionSource, AudioPlayRecordEntity.class);
                    TableUtils.createTable(connectionSource, IntroductionEntity.class);
                    TableUtils.createTable(connectionSource, EBookEntity.class);
                    TableUtils.createTable(connectionSource, EbookProgressInfo.class);
                case 2:
                    TableUtils.createTable(connectionSource, TotalBookEntity.class);
                case 3:
                    getInstance().getDao(TotalBookEntity.class).executeRaw("ALTER TABLE 'totalBook' ADD COLUMN recommendName TEXT ;");
                case 4:
                    TableUtils.createTable(connectionSource, FoundReadRecordEntity.class);
                    new FoundReadRecordDao().migrateFromPreferences();
                case 5:
                    TableUtils.createTable(connectionSource, AdsBannerBean.class);
                    TableUtils.createTable(connectionSource, AdsSplashBean.class);
                case 6:
                    getInstance().getDao(SystemMessageEntity.class).executeRaw("ALTER TABLE 'systemmessage' ADD COLUMN iconUrl TEXT ;");
                    getInstance().getDao(SystemMessageEntity.class).executeRaw("ALTER TABLE 'systemmessage' ADD COLUMN msgTag TEXT ;");
                    getInstance().getDao(SystemMessageEntity.class).executeRaw("ALTER TABLE 'systemmessage' ADD COLUMN title TEXT ;");
                    getInstance().getDao(SystemMessageEntity.class).executeRaw("ALTER TABLE 'systemmessage' ADD COLUMN msgId TEXT ;");
                    break;
                // An old version outside 1 to 6 runs no migration.
                default:
                    break;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // Fallback after a failed step: every registered table is dropped and recreated empty,
            // so stored rows are lost.
            dropTables(connectionSource);
            createTables(connectionSource);
        }
    }

    private void registerClasses() {
        classes.add(BannerEntity.class);
        classes.add(KTimestamp.class);
        classes.add(SystemMessageEntity.class);
        classes.add(EnumEntity.class);
        classes.add(AudioEntity.class);
        classes.add(AudioPlayRecordEntity.class);
        classes.add(IntroductionEntity.class);
        classes.add(EBookEntity.class);
        classes.add(EbookProgressInfo.class);
        classes.add(TotalBookEntity.class);
        classes.add(FoundReadRecordEntity.class);
        classes.add(AdsBannerBean.class);
        classes.add(AdsSplashBean.class);
    }

    private void createTables(ConnectionSource connectionSource) {
        try {
            // The first failing createTable ends the loop, leaving later classes without tables,
            // and the error is only printed.
            for (Class clazz : classes) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void dropTables(ConnectionSource connectionSource) {
        try {
            for (Class clazz : classes) {
                // Drops with errors ignored, so a missing table does not fail the drop.
                TableUtils.dropTable(connectionSource, clazz, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
        // Cleared after the superclass close so later getDao calls fetch fresh DAOs.
        daoCache.clear();
    }
}
