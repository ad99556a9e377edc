/*
 * Implements RevampDao on the RoomDatabase passed to the constructor, which every read, write and
 * transaction goes through. A read returns LiveData whose Callable runs the SELECT again each time
 * one of its watched tables is invalidated. Cursor columns are mapped by name into entity
 * constructors. A write runs as a suspend call through CoroutinesRoom.execute inside its own
 * begin, mark-successful, end transaction, so a failure partway rolls the change back. Fixed SQL
 * lives in adapters and shared statements built once and reused, while the two IN-list writes
 * build their SQL per call because the placeholder count follows the list size.
 */
package th.com.braravia.android.common.database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import th.com.braravia.android.common.database.model.LoginSettingData;
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo;
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData;
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo;
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo;
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData;

/**
 * RevampDao for RevampDatabase, written in the form Room 2.5.0 generates (no annotation processor
 * runs in this build): insertion adapters, shared statements for the fixed updates and deletes,
 * LiveData queries through the invalidation tracker, and suspend writes through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RevampDao_Impl implements RevampDao {
  // Shared by every adapter, statement and query below; its invalidation tracker is what re-runs
  // the LiveData reads after the writes in this class commit.
  private final RoomDatabase __db;

  // Each insertion adapter pairs the INSERT returned by createQuery with a bind method that fills
  // its placeholders from one entity; insert runs the two together on the adapter's reused
  // statement.
  private final EntityInsertionAdapter<AvatarEntityInfo> __insertionAdapterOfAvatarEntityInfo;

  private final EntityInsertionAdapter<ProfileWalletInfo> __insertionAdapterOfProfileWalletInfo;

  private final EntityInsertionAdapter<ProfileInfo> __insertionAdapterOfProfileInfo;

  private final EntityInsertionAdapter<LoginSettingData> __insertionAdapterOfLoginSettingData;

  private final EntityInsertionAdapter<NotificationData> __insertionAdapterOfNotificationData;

  private final EntityInsertionAdapter<SearchHistoryData> __insertionAdapterOfSearchHistoryData;

  // A shared statement holds one fixed SQL string and hands out a compiled statement on acquire,
  // reusing it when free; each acquire below has a matching release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagTourHome;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagTourToggle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShowNotificationByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchValue;

  // Only creates the adapter and statement objects; their SQL is compiled when first acquired, not
  // here.
  public RevampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatarEntityInfo = new EntityInsertionAdapter<AvatarEntityInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when uid is 0, letting SQLite choose the key for an integer
        // primary key. A nonzero uid is written as given, and with OR REPLACE an existing row
        // holding it is deleted and the new one takes its place.
        return "INSERT OR REPLACE INTO `avatar` (`uid`,`movie`,`image`,`profileImage`,`thumbnail`,`background`,`name`,`description`,`id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntityInfo value) {
        // Placeholder numbers follow the column list in createQuery, so uid goes to 1 and id to 9;
        // reordering either list without the other writes values into the wrong columns. The text
        // fields are bound with bindString and no null check.
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getMovie());
        stmt.bindString(3, value.getImage());
        stmt.bindString(4, value.getProfileImage());
        stmt.bindString(5, value.getThumbnail());
        stmt.bindString(6, value.getBackground());
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getDescription());
        stmt.bindString(9, value.getId());
      }
    };
    this.__insertionAdapterOfProfileWalletInfo = new EntityInsertionAdapter<ProfileWalletInfo>(__db) {
      @Override
      public String createQuery() {
        // Same uid handling as the avatar insert: 0 becomes NULL for a new key, and any other uid
        // replaces the row that has it.
        return "INSERT OR REPLACE INTO `wallet` (`uid`,`coin`,`point`,`crystal`,`level`,`currentExp`,`capacityExp`,`pointSum`,`pointExpiredDate`,`crystalExpiredDate`,`expiredPoint`,`expireCrystal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileWalletInfo value) {
        stmt.bindLong(1, value.getUid());
        // coin and crystal are bound as text, while point, level, the two experience values and
        // pointSum are bound as integers; bindLong widens each int, and loadWallet reads them back
        // with getInt.
        stmt.bindString(2, value.getCoin());
        stmt.bindLong(3, value.getPoint());
        stmt.bindString(4, value.getCrystal());
        stmt.bindLong(5, value.getLevel());
        stmt.bindLong(6, value.getCurrentExp());
        stmt.bindLong(7, value.getCapacityExp());
        stmt.bindLong(8, value.getPointSum());
        stmt.bindString(9, value.getPointExpiredDate());
        stmt.bindString(10, value.getCrystalExpiredDate());
        stmt.bindString(11, value.getExpiredPoint());
        stmt.bindString(12, value.getExpireCrystal());
      }
    };
    this.__insertionAdapterOfProfileInfo = new EntityInsertionAdapter<ProfileInfo>(__db) {
      @Override
      public String createQuery() {
        // Thirty-two columns and thirty-two placeholders; only uid passes through nullif, so a
        // profile saved with uid 0 gets a key chosen by SQLite.
        return "INSERT OR REPLACE INTO `profile_info` (`uid`,`statusId`,`nuMobileNo`,`recurringDate`,`recurringFlag`,`recurringCardMethod`,`referralLink`,`referralCode`,`smsLanguage`,`activeDate`,`firstName`,`lastName`,`email`,`birthDateEn`,`contactMobileNo`,`citizenId`,`idCard`,`number`,`road`,`postalCode`,`province`,`district`,`subDistrict`,`simplifiedAddress`,`isMaxSpeed`,`isModelPoint`,`isCoinShop`,`isTourHome`,`isTourShop`,`isTourMission`,`isTourToggle`,`smsName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileInfo value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getStatusId());
        // From nuMobileNo through simplifiedAddress each column is nullable: a null property is
        // written with bindNull and a value with bindString, and loadProfileInfo reverses this
        // with isNull checks.
        if (value.getNuMobileNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNuMobileNo());
        }
        if (value.getRecurringDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecurringDate());
        }
        if (value.getRecurringFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecurringFlag());
        }
        if (value.getRecurringCardMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecurringCardMethod());
        }
        if (value.getReferralLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReferralLink());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReferralCode());
        }
        if (value.getSmsLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSmsLanguage());
        }
        if (value.getActiveDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveDate());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getBirthDateEn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBirthDateEn());
        }
        if (value.getContactMobileNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContactMobileNo());
        }
        if (value.getCitizenId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCitizenId());
        }
        if (value.getIdCard() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIdCard());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumber());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoad());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostalCode());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvince());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDistrict());
        }
        if (value.getSubDistrict() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubDistrict());
        }
        if (value.getSimplifiedAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSimplifiedAddress());
        }
        // Booleans are stored as integers, true as 1 and false as 0; loadProfileInfo reads any
        // nonzero value back as true.
        final int _tmpIsMaxSpeed = value.isMaxSpeed() ? 1 : 0;
        stmt.bindLong(25, _tmpIsMaxSpeed);
        final int _tmpIsModelPoint = value.isModelPoint() ? 1 : 0;
        stmt.bindLong(26, _tmpIsModelPoint);
        final int _tmpIsCoinShop = value.isCoinShop() ? 1 : 0;
        stmt.bindLong(27, _tmpIsCoinShop);
        // These tour flags are the same columns that updateFlagTourHome and updateFlagTourToggle
        // later overwrite on their own.
        final int _tmpIsTourHome = value.isTourHome() ? 1 : 0;
        stmt.bindLong(28, _tmpIsTourHome);
        final int _tmpIsTourShop = value.isTourShop() ? 1 : 0;
        stmt.bindLong(29, _tmpIsTourShop);
        final int _tmpIsTourMission = value.isTourMission() ? 1 : 0;
        stmt.bindLong(30, _tmpIsTourMission);
        final int _tmpIsTourToggle = value.isTourToggle() ? 1 : 0;
        stmt.bindLong(31, _tmpIsTourToggle);
        // smsName, the last column, is bound without a null check, as statusId is at position 2.
        stmt.bindString(32, value.getSmsName());
      }
    };
    this.__insertionAdapterOfLoginSettingData = new EntityInsertionAdapter<LoginSettingData>(__db) {
      @Override
      public String createQuery() {
        // This table has no uid column, so nothing passes through nullif; OR REPLACE still swaps
        // out an existing row when the new one clashes with a key or unique column of
        // login_setting.
        return "INSERT OR REPLACE INTO `login_setting` (`mobileNo`,`privateId`,`pin`,`token`,`isActivePin`,`isActiveBio`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginSettingData value) {
        // The four text fields are bound directly with bindString, and the two flags follow as 0
        // or 1 at positions 5 and 6.
        stmt.bindString(1, value.getMobileNo());
        stmt.bindString(2, value.getPrivateId());
        stmt.bindString(3, value.getPin());
        stmt.bindString(4, value.getToken());
        final int _tmpIsActivePin = value.isActivePin() ? 1 : 0;
        stmt.bindLong(5, _tmpIsActivePin);
        final int _tmpIsActiveBio = value.isActiveBio() ? 1 : 0;
        stmt.bindLong(6, _tmpIsActiveBio);
      }
    };
    this.__insertionAdapterOfNotificationData = new EntityInsertionAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT instead of OR REPLACE: a notification whose nonzero uid already exists fails
        // with a constraint error instead of overwriting the row, and insertNotification's
        // transaction then ends unmarked. A uid of 0 still becomes NULL and gets a new key.
        return "INSERT OR ABORT INTO `notification` (`uid`,`category`,`createAt`,`isReaded`,`isShow`,`phoneNumber`,`titleTh`,`titleEn`,`url`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getCategory());
        stmt.bindString(3, value.getCreateAt());
        final int _tmpIsReaded = value.isReaded() ? 1 : 0;
        stmt.bindLong(4, _tmpIsReaded);
        final int _tmpIsShow = value.isShow() ? 1 : 0;
        stmt.bindLong(5, _tmpIsShow);
        stmt.bindString(6, value.getPhoneNumber());
        stmt.bindString(7, value.getTitleTh());
        stmt.bindString(8, value.getTitleEn());
        stmt.bindString(9, value.getUrl());
        // selected is read through getSelected rather than an is-prefixed getter, but it is stored
        // the same way, 1 for true and 0 for false.
        final int _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(10, _tmpSelected);
      }
    };
    this.__insertionAdapterOfSearchHistoryData = new EntityInsertionAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        // Two text columns and no nullif; whether a repeated searchString replaces the old row or
        // adds another depends on the keys of the search table.
        return "INSERT OR REPLACE INTO `search` (`searchString`,`createAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        stmt.bindString(1, value.getSearchString());
        stmt.bindString(2, value.getCreateAt());
      }
    };
    // There is no WHERE clause, so one execution sets isTourHome on every profile_info row; on an
    // empty table it changes nothing and creates no row.
    this.__preparedStmtOfUpdateFlagTourHome = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE profile_info SET isTourHome = ?";
        return _query;
      }
    };
    // Works like the statement above but for isTourToggle; each flag is written on its own, so
    // either call leaves the other flag untouched.
    this.__preparedStmtOfUpdateFlagTourToggle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE profile_info SET isTourToggle = ?";
        return _query;
      }
    };
    // Empties login_setting; after it commits, loadLoginSetting observers receive null because
    // moveToFirst finds no row.
    this.__preparedStmtOfDeleteLoginSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login_setting";
        return _query;
      }
    };
    // Placeholders are filled in the order they appear, isShow first and uid second, as
    // updateShowNotificationByUid binds them.
    this.__preparedStmtOfUpdateShowNotificationByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notification SET isShow = ? WHERE uid = ?";
        return _query;
      }
    };
    // Deletes only rows whose searchString equals the bound value; a value with no match deletes
    // nothing and raises no error.
    this.__preparedStmtOfDeleteSearchValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search WHERE searchString = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<AvatarEntityInfo> loadAll() {
    final String _sql = "SELECT * FROM avatar LIMIT 1";
    // The query is taken from Room's pool with zero arguments and kept for the life of the
    // returned LiveData, which runs call() when it becomes active and again on each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch: a commit that writes avatar, such as
    // updateAvatarEntity, makes the tracker re-run call(); false means the read is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"avatar"}, false, new Callable<AvatarEntityInfo>() {
      @Override
      public AvatarEntityInfo call() throws Exception {
        // The cursor opened here is closed in the finally block below, even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, but a
          // missing column throws IllegalArgumentException out of call().
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "movie");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AvatarEntityInfo _result;
          // With no rows, moveToFirst returns false and the LiveData emits null, which is the
          // empty state its observers see; with several rows, only the first is read.
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMovie;
            _tmpMovie = _cursor.getString(_cursorIndexOfMovie);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // Arguments follow the entity constructor's parameter order, not the cursor's, so a
            // change to that constructor needs this call changed too.
            _result = new AvatarEntityInfo(_tmpUid, _tmpMovie, _tmpImage, _tmpProfileImage, _tmpThumbnail, _tmpBackground, _tmpName, _tmpDescription, _tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back to Room once this Callable is garbage-collected, since the
        // LiveData may run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object updateAvatarEntity(final AvatarEntityInfo data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write pattern every method below follows: begin, write, mark successful, end in
        // finally. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvatarEntityInfo.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only when marked successful, and that commit is what invalidates avatar and
          // re-runs the loadAll read for its observers.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<ProfileWalletInfo> loadWallet() {
    final String _sql = "SELECT * FROM wallet LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Read the same way as loadAll, but watching only wallet, so profile or avatar writes do not
    // re-run it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"wallet"}, false, new Callable<ProfileWalletInfo>() {
      @Override
      public ProfileWalletInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
          final int _cursorIndexOfCrystal = CursorUtil.getColumnIndexOrThrow(_cursor, "crystal");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCurrentExp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExp");
          final int _cursorIndexOfCapacityExp = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityExp");
          final int _cursorIndexOfPointSum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointSum");
          final int _cursorIndexOfPointExpiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointExpiredDate");
          final int _cursorIndexOfCrystalExpiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "crystalExpiredDate");
          final int _cursorIndexOfExpiredPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredPoint");
          final int _cursorIndexOfExpireCrystal = CursorUtil.getColumnIndexOrThrow(_cursor, "expireCrystal");
          final ProfileWalletInfo _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpCoin;
            _tmpCoin = _cursor.getString(_cursorIndexOfCoin);
            final int _tmpPoint;
            // The integer columns are read with getInt into int fields, mirroring the bindLong
            // calls of the wallet insert.
            _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
            final String _tmpCrystal;
            _tmpCrystal = _cursor.getString(_cursorIndexOfCrystal);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpCurrentExp;
            _tmpCurrentExp = _cursor.getInt(_cursorIndexOfCurrentExp);
            final int _tmpCapacityExp;
            _tmpCapacityExp = _cursor.getInt(_cursorIndexOfCapacityExp);
            final int _tmpPointSum;
            _tmpPointSum = _cursor.getInt(_cursorIndexOfPointSum);
            final String _tmpPointExpiredDate;
            _tmpPointExpiredDate = _cursor.getString(_cursorIndexOfPointExpiredDate);
            final String _tmpCrystalExpiredDate;
            _tmpCrystalExpiredDate = _cursor.getString(_cursorIndexOfCrystalExpiredDate);
            final String _tmpExpiredPoint;
            _tmpExpiredPoint = _cursor.getString(_cursorIndexOfExpiredPoint);
            final String _tmpExpireCrystal;
            _tmpExpireCrystal = _cursor.getString(_cursorIndexOfExpireCrystal);
            _result = new ProfileWalletInfo(_tmpUid, _tmpCoin, _tmpPoint, _tmpCrystal, _tmpLevel, _tmpCurrentExp, _tmpCapacityExp, _tmpPointSum, _tmpPointExpiredDate, _tmpCrystalExpiredDate, _tmpExpiredPoint, _tmpExpireCrystal);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateWallet(final ProfileWalletInfo data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Saved through the OR REPLACE wallet adapter, so the commit re-runs loadWallet for its
          // observers.
          __insertionAdapterOfProfileWalletInfo.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<ProfileInfo> loadProfileInfo() {
    final String _sql = "SELECT * FROM profile_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches profile_info only, so updateProfileInfo and the two tour-flag updates each re-run
    // this read after they commit.
    return __db.getInvalidationTracker().createLiveData(new String[] {"profile_info"}, false, new Callable<ProfileInfo>() {
      @Override
      public ProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfNuMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "nuMobileNo");
          final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringDate");
          final int _cursorIndexOfRecurringFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringFlag");
          final int _cursorIndexOfRecurringCardMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringCardMethod");
          final int _cursorIndexOfReferralLink = CursorUtil.getColumnIndexOrThrow(_cursor, "referralLink");
          final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
          final int _cursorIndexOfSmsLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "smsLanguage");
          final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDate");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDateEn = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDateEn");
          final int _cursorIndexOfContactMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMobileNo");
          final int _cursorIndexOfCitizenId = CursorUtil.getColumnIndexOrThrow(_cursor, "citizenId");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfSubDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "subDistrict");
          final int _cursorIndexOfSimplifiedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "simplifiedAddress");
          final int _cursorIndexOfIsMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaxSpeed");
          final int _cursorIndexOfIsModelPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "isModelPoint");
          final int _cursorIndexOfIsCoinShop = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoinShop");
          final int _cursorIndexOfIsTourHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTourHome");
          final int _cursorIndexOfIsTourShop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTourShop");
          final int _cursorIndexOfIsTourMission = CursorUtil.getColumnIndexOrThrow(_cursor, "isTourMission");
          final int _cursorIndexOfIsTourToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTourToggle");
          final int _cursorIndexOfSmsName = CursorUtil.getColumnIndexOrThrow(_cursor, "smsName");
          final ProfileInfo _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpStatusId;
            _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
            final String _tmpNuMobileNo;
            // Nullable columns are checked with isNull first and become null properties; statusId
            // and smsName, read without a check, are the two text columns the insert also binds
            // without one.
            if (_cursor.isNull(_cursorIndexOfNuMobileNo)) {
              _tmpNuMobileNo = null;
            } else {
              _tmpNuMobileNo = _cursor.getString(_cursorIndexOfNuMobileNo);
            }
            final String _tmpRecurringDate;
            if (_cursor.isNull(_cursorIndexOfRecurringDate)) {
              _tmpRecurringDate = null;
            } else {
              _tmpRecurringDate = _cursor.getString(_cursorIndexOfRecurringDate);
            }
            final String _tmpRecurringFlag;
            if (_cursor.isNull(_cursorIndexOfRecurringFlag)) {
              _tmpRecurringFlag = null;
            } else {
              _tmpRecurringFlag = _cursor.getString(_cursorIndexOfRecurringFlag);
            }
            final String _tmpRecurringCardMethod;
            if (_cursor.isNull(_cursorIndexOfRecurringCardMethod)) {
              _tmpRecurringCardMethod = null;
            } else {
              _tmpRecurringCardMethod = _cursor.getString(_cursorIndexOfRecurringCardMethod);
            }
            final String _tmpReferralLink;
            if (_cursor.isNull(_cursorIndexOfReferralLink)) {
              _tmpReferralLink = null;
            } else {
              _tmpReferralLink = _cursor.getString(_cursorIndexOfReferralLink);
            }
            final String _tmpReferralCode;
            if (_cursor.isNull(_cursorIndexOfReferralCode)) {
              _tmpReferralCode = null;
            } else {
              _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            }
            final String _tmpSmsLanguage;
            if (_cursor.isNull(_cursorIndexOfSmsLanguage)) {
              _tmpSmsLanguage = null;
            } else {
              _tmpSmsLanguage = _cursor.getString(_cursorIndexOfSmsLanguage);
            }
            final String _tmpActiveDate;
            if (_cursor.isNull(_cursorIndexOfActiveDate)) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBirthDateEn;
            if (_cursor.isNull(_cursorIndexOfBirthDateEn)) {
              _tmpBirthDateEn = null;
            } else {
              _tmpBirthDateEn = _cursor.getString(_cursorIndexOfBirthDateEn);
            }
            final String _tmpContactMobileNo;
            if (_cursor.isNull(_cursorIndexOfContactMobileNo)) {
              _tmpContactMobileNo = null;
            } else {
              _tmpContactMobileNo = _cursor.getString(_cursorIndexOfContactMobileNo);
            }
            final String _tmpCitizenId;
            if (_cursor.isNull(_cursorIndexOfCitizenId)) {
              _tmpCitizenId = null;
            } else {
              _tmpCitizenId = _cursor.getString(_cursorIndexOfCitizenId);
            }
            final String _tmpIdCard;
            if (_cursor.isNull(_cursorIndexOfIdCard)) {
              _tmpIdCard = null;
            } else {
              _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRoad;
            if (_cursor.isNull(_cursorIndexOfRoad)) {
              _tmpRoad = null;
            } else {
              _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpSubDistrict;
            if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
              _tmpSubDistrict = null;
            } else {
              _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict);
            }
            final String _tmpSimplifiedAddress;
            if (_cursor.isNull(_cursorIndexOfSimplifiedAddress)) {
              _tmpSimplifiedAddress = null;
            } else {
              _tmpSimplifiedAddress = _cursor.getString(_cursorIndexOfSimplifiedAddress);
            }
            final boolean _tmpIsMaxSpeed;
            final int _tmpIsMaxSpeed_1;
            _tmpIsMaxSpeed_1 = _cursor.getInt(_cursorIndexOfIsMaxSpeed);
            // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpIsMaxSpeed = _tmpIsMaxSpeed_1 != 0;
            final boolean _tmpIsModelPoint;
            final int _tmpIsModelPoint_1;
            _tmpIsModelPoint_1 = _cursor.getInt(_cursorIndexOfIsModelPoint);
            _tmpIsModelPoint = _tmpIsModelPoint_1 != 0;
            final boolean _tmpIsCoinShop;
            final int _tmpIsCoinShop_1;
            _tmpIsCoinShop_1 = _cursor.getInt(_cursorIndexOfIsCoinShop);
            _tmpIsCoinShop = _tmpIsCoinShop_1 != 0;
            final boolean _tmpIsTourHome;
            final int _tmpIsTourHome_1;
            _tmpIsTourHome_1 = _cursor.getInt(_cursorIndexOfIsTourHome);
            _tmpIsTourHome = _tmpIsTourHome_1 != 0;
            final boolean _tmpIsTourShop;
            final int _tmpIsTourShop_1;
            _tmpIsTourShop_1 = _cursor.getInt(_cursorIndexOfIsTourShop);
            _tmpIsTourShop = _tmpIsTourShop_1 != 0;
            final boolean _tmpIsTourMission;
            final int _tmpIsTourMission_1;
            _tmpIsTourMission_1 = _cursor.getInt(_cursorIndexOfIsTourMission);
            _tmpIsTourMission = _tmpIsTourMission_1 != 0;
            final boolean _tmpIsTourToggle;
            final int _tmpIsTourToggle_1;
            _tmpIsTourToggle_1 = _cursor.getInt(_cursorIndexOfIsTourToggle);
            _tmpIsTourToggle = _tmpIsTourToggle_1 != 0;
            final String _tmpSmsName;
            _tmpSmsName = _cursor.getString(_cursorIndexOfSmsName);
            // Thirty-two arguments in the entity constructor's order, the same order in which the
            // profile insert binds them.
            _result = new ProfileInfo(_tmpUid, _tmpStatusId, _tmpNuMobileNo, _tmpRecurringDate, _tmpRecurringFlag, _tmpRecurringCardMethod, _tmpReferralLink, _tmpReferralCode, _tmpSmsLanguage, _tmpActiveDate, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpBirthDateEn, _tmpContactMobileNo, _tmpCitizenId, _tmpIdCard, _tmpNumber, _tmpRoad, _tmpPostalCode, _tmpProvince, _tmpDistrict, _tmpSubDistrict, _tmpSimplifiedAddress, _tmpIsMaxSpeed, _tmpIsModelPoint, _tmpIsCoinShop, _tmpIsTourHome, _tmpIsTourShop, _tmpIsTourMission, _tmpIsTourToggle, _tmpSmsName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateProfileInfo(final ProfileInfo data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Saves the whole profile row, tour flags included, so a passed object with other flag
          // values overwrites what updateFlagTourHome or updateFlagTourToggle set earlier.
          __insertionAdapterOfProfileInfo.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFlagTourHome(final boolean isTour, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; isTour true binds 1
        // and false binds 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagTourHome.acquire();
        int _argIndex = 1;
        final int _tmp = isTour ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          // The count of changed rows returned here is ignored, so an update that touches no row
          // still counts as success.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the same finally block, so the shared statement is
          // handed back even when the update throws.
          __preparedStmtOfUpdateFlagTourHome.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFlagTourToggle(final boolean isTour, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same sequence as updateFlagTourHome, through the isTourToggle statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagTourToggle.acquire();
        int _argIndex = 1;
        final int _tmp = isTour ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFlagTourToggle.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<LoginSettingData> loadLoginSetting() {
    final String _sql = "SELECT * FROM login_setting LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches login_setting; the row is read like the other single-row tables, with the two flags
    // decoded from integers at the end.
    return __db.getInvalidationTracker().createLiveData(new String[] {"login_setting"}, false, new Callable<LoginSettingData>() {
      @Override
      public LoginSettingData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
          final int _cursorIndexOfPrivateId = CursorUtil.getColumnIndexOrThrow(_cursor, "privateId");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsActivePin = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivePin");
          final int _cursorIndexOfIsActiveBio = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveBio");
          final LoginSettingData _result;
          if (_cursor.moveToFirst()) {
            final String _tmpMobileNo;
            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            final String _tmpPrivateId;
            _tmpPrivateId = _cursor.getString(_cursorIndexOfPrivateId);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final boolean _tmpIsActivePin;
            final int _tmpIsActivePin_1;
            _tmpIsActivePin_1 = _cursor.getInt(_cursorIndexOfIsActivePin);
            _tmpIsActivePin = _tmpIsActivePin_1 != 0;
            final boolean _tmpIsActiveBio;
            final int _tmpIsActiveBio_1;
            _tmpIsActiveBio_1 = _cursor.getInt(_cursorIndexOfIsActiveBio);
            _tmpIsActiveBio = _tmpIsActiveBio_1 != 0;
            // A missing row gives null rather than a LoginSettingData with empty fields, both at
            // first load and after deleteLoginSettings.
            _result = new LoginSettingData(_tmpMobileNo, _tmpPrivateId, _tmpPin, _tmpToken, _tmpIsActivePin, _tmpIsActiveBio);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateSettingLogin(final LoginSettingData data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoginSettingData.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLoginSettings(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes no arguments, so nothing is bound; run on an empty table, it deletes zero rows
        // without error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginSettings.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLoginSettings.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<NotificationData>> notificationList() {
    // Higher uid comes first, which is arrival order only while each insert gets a larger uid than
    // the ones before it.
    final String _sql = "SELECT * FROM notification ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"notification"}, false, new Callable<List<NotificationData>>() {
      @Override
      public List<NotificationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfIsReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaded");
          final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfTitleTh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTh");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Sized from the row count; an empty table yields an empty list, never null, unlike the
          // single-row reads above.
          final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in ORDER
          // BY order.
          while (_cursor.moveToNext()) {
            final NotificationData _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            final boolean _tmpIsReaded;
            final int _tmpIsReaded_1;
            // isReaded 0 is what notificationCount counts as unread; any nonzero value reads as
            // true here.
            _tmpIsReaded_1 = _cursor.getInt(_cursorIndexOfIsReaded);
            _tmpIsReaded = _tmpIsReaded_1 != 0;
            final boolean _tmpIsShow;
            final int _tmpIsShow_1;
            _tmpIsShow_1 = _cursor.getInt(_cursorIndexOfIsShow);
            _tmpIsShow = _tmpIsShow_1 != 0;
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpTitleTh;
            _tmpTitleTh = _cursor.getString(_cursorIndexOfTitleTh);
            final String _tmpTitleEn;
            _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpSelected;
            final int _tmpSelected_1;
            _tmpSelected_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmpSelected_1 != 0;
            // Each row becomes one NotificationData built from ten values in constructor order;
            // its uid is the key that markReadNotificationList, deleteNotificationList and
            // updateShowNotificationByUid take.
            _item = new NotificationData(_tmpUid, _tmpCategory, _tmpCreateAt, _tmpIsReaded, _tmpIsShow, _tmpPhoneNumber, _tmpTitleTh, _tmpTitleEn, _tmpUrl, _tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> notificationCount() {
    final String _sql = "SELECT COUNT(*) FROM notification WHERE isReaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same notification table as notificationList, so every insert, read-mark, delete
    // or isShow change re-runs the count, even when the unread total stays the same.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notification"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row, and the moveToFirst and isNull checks fall back to 0 if that
          // row or value is missing, so observers receive a number. For example, three
          // notifications with isReaded 0, 1 and 0 give 2.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertNotification(final NotificationData data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the OR ABORT adapter, so a clash on an existing uid throws, the
          // transaction rolls back, and the exception reaches the coroutine that called
          // insertNotification.
          __insertionAdapterOfNotificationData.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object markReadNotificationList(final List<Integer> uIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built per call because its length follows uIds: for [4, 9] the SQL
        // becomes UPDATE notification SET isReaded = 1 WHERE uid IN (?,?), with 4 bound at 1 and 9
        // at 2. An empty list appends no placeholders.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE notification SET isReaded = 1 WHERE uid IN (");
        final int _inputSize = uIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled straight from the database rather than through a shared statement, since the
        // SQL text changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : uIds) {
          // A null element binds NULL, which matches no uid because IN never matches NULL in SQL.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction begins and only the execution is wrapped; the
        // commit re-runs notificationList and notificationCount.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotificationList(final List<Integer> uIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Built like the read-mark update, with one placeholder per id: deleting [2, 5, 8] runs
        // DELETE FROM notification WHERE uid IN (?,?,?) with the ids bound in list order, and ids
        // with no row are skipped without error.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM notification WHERE uid IN (");
        final int _inputSize = uIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : uIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateShowNotificationByUid(final int uid, final boolean show, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowNotificationByUid.acquire();
        int _argIndex = 1;
        final int _tmp = show ? 1 : 0;
        // show becomes 1 or 0 at position 1 and uid goes to position 2, matching the statement's
        // SQL; a uid with no row changes nothing.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateShowNotificationByUid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<SearchHistoryData>> getSearchHistoryAll() {
    // createAt is compared as text, so newest-first holds only while the stored strings sort in
    // the same order as the times they record.
    final String _sql = "SELECT * FROM search ORDER BY createAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"search"}, false, new Callable<List<SearchHistoryData>>() {
      @Override
      public List<SearchHistoryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchString = CursorUtil.getColumnIndexOrThrow(_cursor, "searchString");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          // As with the inbox, an empty history gives an empty list rather than null.
          final List<SearchHistoryData> _result = new ArrayList<SearchHistoryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchHistoryData _item;
            final String _tmpSearchString;
            _tmpSearchString = _cursor.getString(_cursorIndexOfSearchString);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            // Each history row carries only searchString and createAt, and searchString is the
            // value deleteSearchValue matches against.
            _item = new SearchHistoryData(_tmpSearchString, _tmpCreateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateSearchHistory(final SearchHistoryData data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Saved through the OR REPLACE search adapter; the commit re-runs getSearchHistoryAll
          // for its observers.
          __insertionAdapterOfSearchHistoryData.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSearchValue(final String searchValue, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchValue.acquire();
        int _argIndex = 1;
        // bindString is called with no null check, matching the non-null String of the Kotlin
        // declaration.
        _stmt.bindString(_argIndex, searchValue);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSearchValue.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list, since every column here maps through plain cursor getters and 0/1
  // booleans with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
