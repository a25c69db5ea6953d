/*
 * Stores and queries client deals in the ClientDeals table of a Room database, as the concrete
 * implementation of ClientDealsDao. Writes go through one insertion adapter or one of five
 * reusable update/delete statements, each run inside its own transaction on a coroutine via
 * CoroutinesRoom.execute. Reads either run once as suspend calls or are exposed as Flows that
 * re-run their query whenever ClientDeals changes. Three methods wrap the interface's default
 * bodies in RoomDatabaseKt.withTransaction so that their several DAO calls commit or roll back
 * together. Every column is mapped by hand: enum, owner and team go through DealConverters, and
 * the two flags are stored as 0/1 integers.
 */
package com.cydevex.compass.clientDashboard.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import apiv3.gen.deals.constants.DealType;

import com.cydevex.compass.clientDashboard.data.entities.ClientDeal;
import com.cydevex.compass.clientDashboard.models.AgentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import unnamed.DealConverters;
import unnamed.DeclinedDeal;

public final class ClientDealsDaoImpl implements ClientDealsDao {
  /**
   * The database every statement, cursor and transaction in this class runs against; all prepared
   * statements below are built from it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole ClientDeal rows with INSERT OR REPLACE, so a row that conflicts with an existing
   * key replaces it instead of failing.
   */
  public final EntityInsertionAdapter<ClientDeal> __insertAdapterOfClientDeal;

  /**
   * Shared compiled statement for activate; it must be acquired and released around each use
   * because concurrent callers share one instance.
   */
  public final SharedSQLiteStatement __preparedStmtOfActivate;

  /**
   * Shared statement for updateInviteState, binding the new state first and the id second.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateInviteState;

  /**
   * Shared statement for decline, which changes two columns of one row in a single update.
   */
  public final SharedSQLiteStatement __preparedStmtOfDecline;

  /**
   * Shared statement for setMostRecentlyDeclined, which rewrites last_declined on every row, not
   * just the matching one.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetMostRecentlyDeclined;

  /**
   * Shared statement for deleteAll; it has no parameters, so nothing is bound before it runs.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insertion adapter and the five shared statements once; their SQL is only compiled
   * when first acquired, so constructing this object does not touch the database.
   */
  public ClientDealsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfClientDeal = new EntityInsertionAdapter<ClientDeal>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 8 used in bind below; adding or reordering
        // a column means changing both together.
        return "INSERT OR REPLACE INTO `ClientDeals` (`id`,`type`,`name`,`owner`,`team`,`invite_state`,`active`,`last_declined`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ClientDeal entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The deal type is stored as the integer code from the converter; getAll and the other
        // readers turn it back with toDealType, so both directions must agree.
        statement.bindLong(2, DealConverters.dealTypeConverter.toCode(entity.getType()));
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The owner is serialised to a single text column; whatever the converter returns as null
        // is stored as NULL rather than an empty string.
        final String _tmp = DealConverters.fromAgentInfo(entity.getOwner());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The team list is serialised into one text column the same way, so the readers rebuild it
        // with toAgentList from that one string.
        final String _tmp_1 = DealConverters.fromAgentList(entity.getTeam());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, entity.getInviteState());
        // Booleans become 1 or 0; the update statements and queries below compare these columns to
        // 1 and 0 directly, so any other encoding would break them.
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.isMostRecentlyDeclined() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
      }
    };
    this.__preparedStmtOfActivate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets active to 1 on rows whose id matches and to 0 on every other row in one statement.
        // For example, with rows a, b and c and id b, the result is a=0, b=1, c=0. A NULL id makes
        // the comparison NULL for every row, so the CASE falls to ELSE and all rows become 0.
        final String _query = "UPDATE ClientDeals SET active = CASE WHEN id == ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInviteState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new state and placeholder 2 is the id, the order updateInviteState
        // binds them in.
        final String _query = "UPDATE ClientDeals SET invite_state = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes invite_state 2 together with active 0; getAll and getInactive exclude state 2 and
        // getAllDeclined selects only state 2, so this one update moves a row between those result
        // sets.
        final String _query = "UPDATE ClientDeals SET invite_state = 2, active = 0 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMostRecentlyDeclined = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same CASE pattern as activate but on last_declined, leaving the flag on at most the rows
        // that match the id and clearing it everywhere else.
        final String _query = "UPDATE ClientDeals SET last_declined = CASE WHEN id == ? THEN 1 else 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClientDeals";
        return _query;
      }
    };
  }

  /**
   * Room asks for converter classes that must be supplied to the database; the list is empty
   * because this class calls DealConverters statically instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the interface's default replaceDeals body with this DAO as receiver inside
   * withTransaction, so every DAO call that body makes shares one transaction and is rolled back
   * together on failure.
   */
  @Override
  public Object replaceDeals(final List<ClientDeal> deals,
      final Continuation<? super Unit> $completion) {
    // The returned Object follows the Kotlin suspend convention: it is either the result or the
    // coroutine suspension marker, and callers complete through $completion.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ClientDealsDao.DefaultImpls.replaceDeals(ClientDealsDaoImpl.this, deals, (Continuation<? super Unit>) __cont), $completion);
  }

  /**
   * Same transaction wrapper as replaceDeals, around the interface's default activateDeal body.
   */
  @Override
  public Object activateDeal(final String id, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ClientDealsDao.DefaultImpls.activateDeal(ClientDealsDaoImpl.this, id, (Continuation<? super Unit>) __cont), $completion);
  }

  /**
   * Same transaction wrapper, passing the id and invite state through to the interface's default
   * setInviteState body.
   */
  @Override
  public Object setInviteState(final String id, final int inviteState,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ClientDealsDao.DefaultImpls.setInviteState(ClientDealsDaoImpl.this, id, inviteState, (Continuation<? super Unit>) __cont), $completion);
  }

  @Override
  public Object upsertInsert(final List<ClientDeal> deals,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable in a transaction, and the whole list goes through one
    // insert call. If any row throws, setTransactionSuccessful() is skipped and the exception propagates. An empty
    // list writes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfClientDeal.insert(deals);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Marks the deal with this id as the only active one, using the CASE update built in the
   * constructor; the true argument asks for the work to run in a transaction context.
   */
  @Override
  public Object activate(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfActivate.acquire();
        // A null id is bound as NULL, which per the CASE rule above clears active on every row
        // instead of activating one.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        // The id is bound before beginTransaction(). endTransaction() and release sit in finally so they run even
        // when the update throws, and the shared statement can then be reused by the next call.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfActivate.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Changes the invite state of rows with the given id; a null id binds NULL and, since id == NULL
   * is never true in SQL, updates no row.
   */
  @Override
  public Object updateInviteState(final String id, final int inviteState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInviteState.acquire();
        // Index 1 takes the state and index 2 the id to match the UPDATE's placeholder order;
        // swapping them would compare ids against the state value.
        _stmt.bindLong(1, inviteState);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInviteState.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Declines the deal with this id; a null id matches no row, so nothing is changed.
   */
  @Override
  public Object decline(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens on the shared statement before the transaction starts, and release in
        // finally returns it even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecline.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDecline.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Moves the last_declined flag to the given id; passing null clears the flag on all rows.
   */
  @Override
  public Object setMostRecentlyDeclined(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMostRecentlyDeclined.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetMostRecentlyDeclined.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every row; Flows observing ClientDeals are notified and re-run, so getActive then
   * emits null and the list Flows emit empty lists.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of every row whose invite_state is not 2, the value decline writes; it runs
   * outside a transaction and can be cancelled through the signal.
   */
  @Override
  public Object getAll(final Continuation<? super List<ClientDeal>> $completion) {
    final String _sql = "SELECT * FROM ClientDeals WHERE invite_state != 2";
    // Acquired with zero arguments because the query has no placeholders; it is released in the
    // callable's finally since this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClientDeal>>() {
      @Override
      public List<ClientDeal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the SELECT * column order
          // does not matter; a missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          // The list is sized from the row count up front; with no matching rows it stays empty
          // and an empty list is returned rather than null.
          final List<ClientDeal> _result = new ArrayList<ClientDeal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            // Type is read as an int and converted back through the same converter used for toCode
            // in the insertion adapter.
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            // A NULL owner column reaches the converter as null; what it returns for null decides
            // the owner the entity receives.
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero stored value reads as true, so a row written by this class (1 or 0) maps
            // back exactly.
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            // Constructor arguments follow the ClientDeal field order (id, type, name, owner,
            // team, invite state, active, last declined); a mismatch here would swap values
            // silently where types coincide.
            final ClientDeal _item = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so a converter throwing
          // mid-loop still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of the id and last_declined flag of each declined row, that is, each row with
   * invite_state 2.
   */
  @Override
  public Object getAllDeclined(final Continuation<? super List<DeclinedDeal>> $completion) {
    final String _sql = "SELECT id, last_declined FROM ClientDeals WHERE invite_state == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeclinedDeal>>() {
      @Override
      public List<DeclinedDeal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeclinedDeal> _result = new ArrayList<DeclinedDeal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeclinedDeal _item;
            final String _tmpId;
            // Columns are read by position because the SELECT lists exactly id then last_declined;
            // reordering that projection would misread them.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpMostRecentlyDeclined = _tmp != 0;
            _item = new DeclinedDeal(_tmpId,_tmpMostRecentlyDeclined);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the active deal each time ClientDeals changes; the string array names the table whose
   * invalidation triggers a re-query.
   */
  @Override
  public Flow<ClientDeal> getActive() {
    final String _sql = "SELECT * FROM ClientDeals WHERE active == 1";
    // This statement is kept for the Flow's whole life, since the callable re-runs it on each
    // invalidation; it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClientDeals"}, new Callable<ClientDeal>() {
      @Override
      public ClientDeal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          final ClientDeal _result;
          // The query has no LIMIT, so if several rows have active 1 only the first returned row
          // is used; with none the Flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            _result = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for the next re-run
          // of this Flow.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the row flagged last_declined, re-queried whenever ClientDeals changes; LIMIT 1 keeps
   * only one row even if several carry the flag.
   */
  @Override
  public Flow<ClientDeal> getMostRecentDeclined() {
    final String _sql = "SELECT * FROM ClientDeals WHERE last_declined == 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClientDeals"}, new Callable<ClientDeal>() {
      @Override
      public ClientDeal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          final ClientDeal _result;
          // With no flagged row the Flow emits null, for example right after deleteAll or after
          // setMostRecentlyDeclined was called with a null id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            _result = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row with invite_state 1 as a list, recomputed on each change to ClientDeals; rows
   * that decline moves to state 2 drop out on the next emission.
   */
  @Override
  public Flow<List<ClientDeal>> getInvited() {
    final String _sql = "SELECT * FROM ClientDeals WHERE invite_state == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClientDeals"}, new Callable<List<ClientDeal>>() {
      @Override
      public List<ClientDeal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          // An empty result gives an empty list, so collectors never see null from this Flow.
          final List<ClientDeal> _result = new ArrayList<ClientDeal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            final ClientDeal _item = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits rows that are neither declined (state 2) nor active (flag 1); for example a row with
   * state 1 and active 0 appears here and also in getInvited.
   */
  @Override
  public Flow<List<ClientDeal>> getInactive() {
    final String _sql = "SELECT * FROM ClientDeals WHERE invite_state != 2 AND active != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ClientDeals"}, new Callable<List<ClientDeal>>() {
      @Override
      public List<ClientDeal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          final List<ClientDeal> _result = new ArrayList<ClientDeal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            final ClientDeal _item = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each emission while the statement stays acquired for the next
          // re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspend, one-shot form of getActive: the same query and first-row rule, returning null when no
   * row is active, and it can be cancelled through the signal.
   */
  @Override
  public Object getActiveSuspend(final Continuation<? super ClientDeal> $completion) {
    final String _sql = "SELECT * FROM ClientDeals WHERE active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClientDeal>() {
      @Override
      public ClientDeal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfInviteState = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_state");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMostRecentlyDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "last_declined");
          final ClientDeal _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DealType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = DealConverters.dealTypeConverter.toDealType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AgentInfo _tmpOwner;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _tmpOwner = DealConverters.toAgentInfo(_tmp_1);
            final List<AgentInfo> _tmpTeam;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTeam);
            }
            _tmpTeam = DealConverters.toAgentList(_tmp_2);
            final int _tmpInviteState;
            _tmpInviteState = _cursor.getInt(_cursorIndexOfInviteState);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpMostRecentlyDeclined;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMostRecentlyDeclined);
            _tmpMostRecentlyDeclined = _tmp_4 != 0;
            _result = new ClientDeal(_tmpId,_tmpType,_tmpName,_tmpOwner,_tmpTeam,_tmpInviteState,_tmpActive,_tmpMostRecentlyDeclined);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this query runs once, so the statement is released together
          // with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }
}
