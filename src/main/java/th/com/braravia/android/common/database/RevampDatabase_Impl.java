/*
 * Defines the Room database for six tables: wallet, profile_info, avatar, search, notification and
 * login_setting. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates those tables and forwards lifecycle events to the registered callbacks.
 * createInvalidationTracker tells Room which tables to watch for change notifications.
 * clearAllTables empties every table in one transaction and then compacts the file. revampDao
 * hands out a single lazily built DAO per database instance, and getRequiredTypeConverters reports
 * which converters that DAO needs.
 */
package th.com.braravia.android.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import th.com.braravia.android.common.database.dao.RevampDao;
import th.com.braravia.android.common.database.dao.RevampDao_Impl;

/**
 * Room's database implementation, with the schema written out as SQL strings and TableInfo checks.
 * Any change to an entity must be made in createAllTables, dropAllTables, onValidateSchema, the
 * tracker's table list and clearAllTables together.
 */
public final class RevampDatabase_Impl extends RevampDatabase {
    /**
     * Holds the DAO once revampDao has built it. It is volatile so that a thread reading it
     * outside the lock sees a fully constructed object.
     */
    public volatile RevampDao_Impl revampDao;

    /**
     * Builds the tracker that records writes to the listed tables so observers of those tables are
     * notified. A table left out of this list would never trigger a notification.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because the schema has no FTS shadow tables and no views. The zero
      // capacity only sets the initial size.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // The varargs names must be the exact table names used in the SQL below. Order does not
      // matter, but a misspelt name would not match any table.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallet",
          "profile_info","avatar","search","notification","login_setting");
    }

    /**
     * Wraps the schema delegate in a RoomOpenHelper and passes it to the SQLite helper factory
     * from the configuration. The database name comes from the configuration as well.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 30. The first string after it is also the identity
        // hash that createAllTables writes into room_master_table, so on open RoomOpenHelper can
        // compare the stored hash with the expected one. The two values must stay equal.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // The table list, column names, types, NOT NULL flags and primary keys here must match
            // the expected columns in onValidateSchema exactly. If they drift, validation fails on
            // the first open after creation.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coin` TEXT NOT NULL, `point` INTEGER NOT NULL, `crystal` TEXT NOT NULL, `level` INTEGER NOT NULL, `currentExp` INTEGER NOT NULL, `capacityExp` INTEGER NOT NULL, `pointSum` INTEGER NOT NULL, `pointExpiredDate` TEXT NOT NULL, `crystalExpiredDate` TEXT NOT NULL, `expiredPoint` TEXT NOT NULL, `expireCrystal` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statusId` TEXT NOT NULL, `nuMobileNo` TEXT, `recurringDate` TEXT, `recurringFlag` TEXT, `recurringCardMethod` TEXT, `referralLink` TEXT, `referralCode` TEXT, `smsLanguage` TEXT, `activeDate` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `birthDateEn` TEXT, `contactMobileNo` TEXT, `citizenId` TEXT, `idCard` TEXT, `number` TEXT, `road` TEXT, `postalCode` TEXT, `province` TEXT, `district` TEXT, `subDistrict` TEXT, `simplifiedAddress` TEXT, `isMaxSpeed` INTEGER NOT NULL, `isModelPoint` INTEGER NOT NULL, `isCoinShop` INTEGER NOT NULL, `isTourHome` INTEGER NOT NULL, `isTourShop` INTEGER NOT NULL, `isTourMission` INTEGER NOT NULL, `isTourToggle` INTEGER NOT NULL, `smsName` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movie` TEXT NOT NULL, `image` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `background` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `id` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`searchString` TEXT NOT NULL, `createAt` TEXT NOT NULL, PRIMARY KEY(`searchString`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `createAt` TEXT NOT NULL, `isReaded` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `titleTh` TEXT NOT NULL, `titleEn` TEXT NOT NULL, `url` TEXT NOT NULL, `selected` INTEGER NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `login_setting` (`mobileNo` TEXT NOT NULL, `privateId` TEXT NOT NULL, `pin` TEXT NOT NULL, `token` TEXT NOT NULL, `isActivePin` INTEGER NOT NULL, `isActiveBio` INTEGER NOT NULL, PRIMARY KEY(`mobileNo`))");
            // room_master_table is Room's own bookkeeping table. It holds one row with id 42, and
            // INSERT OR REPLACE overwrites that row rather than adding a second one.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbd4292f5469b0a714d5b31f8b5ebab0')");
          }

          // Used when the schema is rebuilt destructively. All six entity tables are dropped but
          // room_master_table is kept. Each callback then gets onDestructiveMigration with the
          // same database handle.
          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `wallet`");
            _db.execSQL("DROP TABLE IF EXISTS `profile_info`");
            _db.execSQL("DROP TABLE IF EXISTS `avatar`");
            _db.execSQL("DROP TABLE IF EXISTS `search`");
            _db.execSQL("DROP TABLE IF EXISTS `notification`");
            _db.execSQL("DROP TABLE IF EXISTS `login_setting`");
            // The callback list may be null, so it is checked before looping.
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
              for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(_db);
              }
            }
          }

          // Runs only when the database file is first created, after the tables exist. It forwards
          // to each registered callback in list order and does nothing when the list is null.
          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
              for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(_db);
              }
            }
          }

          // The database reference is stored before the invalidation tracker is set up and before
          // the callbacks. This lets anything those steps trigger see the opened database.
          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
              for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(_db);
              }
            }
          }

          // This runs before migrations and drops leftover FTS sync triggers.
          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
          }

          // Nothing needs to run after migrations, so this hook is left empty.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
          }

          // Compares each table's expected shape with what TableInfo.read finds on disk. Tables
          // are checked in a fixed order: wallet, profile_info, avatar, search, notification,
          // login_setting. The method returns at the first mismatch, so later tables are not
          // checked in that call. A false result carries a message naming the table and its entity
          // class together with both shapes.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The map is sized to the column count, which is 12 here: uid plus eleven value
            // columns. This matches the wallet CREATE TABLE statement.
            final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<String, TableInfo.Column>(12);
            // Column arguments are name, SQL type, NOT NULL, primary key position and default
            // value. Position 1 marks uid as the only key column and 0 means not part of the key.
            // A null default matches the DDL, which declares no DEFAULT clauses.
            _columnsWallet.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("coin", new TableInfo.Column("coin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("crystal", new TableInfo.Column("crystal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("currentExp", new TableInfo.Column("currentExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("capacityExp", new TableInfo.Column("capacityExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("pointSum", new TableInfo.Column("pointSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("pointExpiredDate", new TableInfo.Column("pointExpiredDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("crystalExpiredDate", new TableInfo.Column("crystalExpiredDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("expiredPoint", new TableInfo.Column("expiredPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsWallet.put("expireCrystal", new TableInfo.Column("expireCrystal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // No table in this schema has foreign keys or indices, so every table gets empty sets.
            // An index added to the DDL would also need an entry here, or validation would report
            // a mismatch.
            final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesWallet = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoWallet = new TableInfo("wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
            // Reads the live table's columns, foreign keys and indices from SQLite, so the
            // comparison reflects the file as it is on disk.
            final TableInfo _existingWallet = TableInfo.read(_db, "wallet");
            // TableInfo.equals compares name, columns, foreign keys and indices. A single
            // differing NOT NULL flag or type, such as INTEGER against TEXT, is enough to fail.
            if (!_infoWallet.equals(_existingWallet)) {
              // The message embeds the entity's full class name and both printed TableInfo
              // objects, so a failure shows exactly which column differs.
              return new RoomOpenHelper.ValidationResult(false, "wallet(th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo).\n"
                      + " Expected:\n" + _infoWallet + "\n"
                      + " Found:\n" + _existingWallet);
            }
            // profile_info has 32 columns. Most of its TEXT columns are nullable, while statusId,
            // smsName and the seven is* INTEGER flags are NOT NULL.
            final HashMap<String, TableInfo.Column> _columnsProfileInfo = new HashMap<String, TableInfo.Column>(32);
            _columnsProfileInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("statusId", new TableInfo.Column("statusId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // A false notNull here matches nuMobileNo TEXT without NOT NULL in the DDL. Adding NOT
            // NULL to either side alone would make validation fail.
            _columnsProfileInfo.put("nuMobileNo", new TableInfo.Column("nuMobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("recurringDate", new TableInfo.Column("recurringDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("recurringFlag", new TableInfo.Column("recurringFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("recurringCardMethod", new TableInfo.Column("recurringCardMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("referralLink", new TableInfo.Column("referralLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("smsLanguage", new TableInfo.Column("smsLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("activeDate", new TableInfo.Column("activeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("birthDateEn", new TableInfo.Column("birthDateEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("contactMobileNo", new TableInfo.Column("contactMobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("citizenId", new TableInfo.Column("citizenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("road", new TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("subDistrict", new TableInfo.Column("subDistrict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("simplifiedAddress", new TableInfo.Column("simplifiedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isMaxSpeed", new TableInfo.Column("isMaxSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isModelPoint", new TableInfo.Column("isModelPoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isCoinShop", new TableInfo.Column("isCoinShop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isTourHome", new TableInfo.Column("isTourHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isTourShop", new TableInfo.Column("isTourShop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isTourMission", new TableInfo.Column("isTourMission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("isTourToggle", new TableInfo.Column("isTourToggle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsProfileInfo.put("smsName", new TableInfo.Column("smsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysProfileInfo = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesProfileInfo = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoProfileInfo = new TableInfo("profile_info", _columnsProfileInfo, _foreignKeysProfileInfo, _indicesProfileInfo);
            final TableInfo _existingProfileInfo = TableInfo.read(_db, "profile_info");
            if (!_infoProfileInfo.equals(_existingProfileInfo)) {
              return new RoomOpenHelper.ValidationResult(false, "profile_info(th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo).\n"
                      + " Expected:\n" + _infoProfileInfo + "\n"
                      + " Found:\n" + _existingProfileInfo);
            }
            final HashMap<String, TableInfo.Column> _columnsAvatar = new HashMap<String, TableInfo.Column>(9);
            _columnsAvatar.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("movie", new TableInfo.Column("movie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAvatar.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAvatar = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAvatar = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoAvatar = new TableInfo("avatar", _columnsAvatar, _foreignKeysAvatar, _indicesAvatar);
            final TableInfo _existingAvatar = TableInfo.read(_db, "avatar");
            if (!_infoAvatar.equals(_existingAvatar)) {
              return new RoomOpenHelper.ValidationResult(false, "avatar(th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo).\n"
                      + " Expected:\n" + _infoAvatar + "\n"
                      + " Found:\n" + _existingAvatar);
            }
            // search has no uid column. Its key is searchString, so storing the same string twice
            // conflicts on the primary key rather than adding a new row.
            final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(2);
            // Position 1 on a TEXT column reflects PRIMARY KEY(`searchString`) in the DDL, a key
            // that is not an autoincrement rowid alias.
            _columnsSearch.put("searchString", new TableInfo.Column("searchString", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsSearch.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
            final TableInfo _existingSearch = TableInfo.read(_db, "search");
            if (!_infoSearch.equals(_existingSearch)) {
              return new RoomOpenHelper.ValidationResult(false, "search(th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData).\n"
                      + " Expected:\n" + _infoSearch + "\n"
                      + " Found:\n" + _existingSearch);
            }
            // notification mirrors its DDL: 10 NOT NULL columns with uid as the autoincrement key.
            final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
            _columnsNotification.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("isReaded", new TableInfo.Column("isReaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("titleTh", new TableInfo.Column("titleTh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("titleEn", new TableInfo.Column("titleEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsNotification.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
            final TableInfo _existingNotification = TableInfo.read(_db, "notification");
            if (!_infoNotification.equals(_existingNotification)) {
              return new RoomOpenHelper.ValidationResult(false, "notification(th.com.braravia.android.common.module.profile.model.response.data.NotificationData).\n"
                      + " Expected:\n" + _infoNotification + "\n"
                      + " Found:\n" + _existingNotification);
            }
            // login_setting is keyed by mobileNo, so there is at most one row per mobile number.
            final HashMap<String, TableInfo.Column> _columnsLoginSetting = new HashMap<String, TableInfo.Column>(6);
            // Position 1 on mobileNo matches PRIMARY KEY(`mobileNo`) in the DDL. Every one of the
            // six columns is NOT NULL.
            _columnsLoginSetting.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLoginSetting.put("privateId", new TableInfo.Column("privateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLoginSetting.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLoginSetting.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLoginSetting.put("isActivePin", new TableInfo.Column("isActivePin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLoginSetting.put("isActiveBio", new TableInfo.Column("isActiveBio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysLoginSetting = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesLoginSetting = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoLoginSetting = new TableInfo("login_setting", _columnsLoginSetting, _foreignKeysLoginSetting, _indicesLoginSetting);
            final TableInfo _existingLoginSetting = TableInfo.read(_db, "login_setting");
            if (!_infoLoginSetting.equals(_existingLoginSetting)) {
              return new RoomOpenHelper.ValidationResult(false, "login_setting(th.com.braravia.android.common.database.model.LoginSettingData).\n"
                      + " Expected:\n" + _infoLoginSetting + "\n"
                      + " Found:\n" + _existingLoginSetting);
            }
            // Reached only when all six tables matched. A null message signals success.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "bbd4292f5469b0a714d5b31f8b5ebab0", "fcaa94e462344944ef29f0e09f1d0924");
      // The SQLite configuration carries the context, the database name and the Room callback that
      // drives create, upgrade, validation and open.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
          .name(configuration.name)
          .callback(_openCallback)
          .build();
      // The factory from the configuration decides how the underlying SQLite helper is built. This
      // class only supplies the configuration.
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
    }

    /**
     * Deletes every row from all six tables but keeps the tables and room_master_table, so the
     * schema and identity hash are left untouched.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        // Gets the writable handle before the transaction so the same handle can be used for the
        // checkpoint and VACUUM after the transaction ends.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the six deletes all-or-nothing. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `wallet`");
            _db.execSQL("DELETE FROM `profile_info`");
            _db.execSQL("DELETE FROM `avatar`");
            _db.execSQL("DELETE FROM `search`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `login_setting`");
            // Marks the deletes as committed. It is reached only if all six statements succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Runs even on failure, so the transaction is always closed before the cleanup steps
            // below.
            super.endTransaction();
            // A full WAL checkpoint copies logged changes into the main database file. The cursor
            // is closed at once because the result rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If this call was made while an outer
            // transaction was still open, the compaction is skipped rather than raising an error.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The schema declares no auto-migrations, so the spec map is ignored and an empty list is
     * returned.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList();
    }

    /**
     * Returns a new empty set on each call, since no auto-migration needs a spec class.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps the DAO interface to the converter classes its implementation reports. Room uses this
     * to check that each required converter was supplied when the database was built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(RevampDao.class, RevampDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Lazily creates one RevampDao_Impl bound to this database and returns the same instance on
     * later calls.
     */
    @Override
    public final RevampDao revampDao() {
        // The fast path reads the volatile field without locking once the DAO exists.
        if (revampDao != null) {
            return revampDao;
        } else {
            // The null check is repeated inside the lock. Without it, two threads that both saw
            // null could each build a separate DAO.
            synchronized(this) {
                if(revampDao == null) {
                    revampDao = new RevampDao_Impl(this);
                }
                return revampDao;
            }
        }
    }
}
