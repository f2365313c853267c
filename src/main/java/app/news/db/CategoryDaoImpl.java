/*
 * Prepares the SQL for category_table around one Room database: an insert adapter for Category
 * rows and four shared statements for updating featured flags and deleting rows. The constructor
 * builds every statement object once. Each shared statement only supplies its SQL text, and
 * callers do the binding and running. insertAll runs the adapter inside a transaction on Room's
 * coroutine executor and resumes the given Continuation when it is done. Query tasks such as
 * QueryCategoryIdsTask read the public database field to run their own cursors against the same
 * database.
 */
package app.news.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.Category;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryDaoImpl extends CategoryDao {
  /**
   * The database that every statement here is compiled against; query tasks in this package also
   * reach it through this field.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public final SharedSQLiteStatement updateFeaturedLocalStatement;

  public final SharedSQLiteStatement updateFeaturedInternationalStatement;

  public final SharedSQLiteStatement deleteBySourceStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // INSERT OR IGNORE makes SQLite skip a row that breaks a uniqueness constraint instead of
    // failing or replacing it, so inserting a category again keeps the stored row and its featured
    // flags unchanged.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_table` (`category_id`,`name`,`sourceId`,`sourceName`,`sourceLocal`,`contentType`,`url`,`featuredLocal`,`featuredInternational`,`countryId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category value) {
        // Placeholders are 1-based and follow the column list order. Each nullable String is bound
        // as SQL NULL when absent rather than passing null to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getSourceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSourceId());
        }
        if (value.getSourceName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSourceName());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.getSourceLocal() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (value.getContentType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getContentType());
        }
        if (value.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getFeaturedLocal() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFeaturedInternational() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (value.getCountryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCountryId());
        }
      }
    };
    // Placeholders in order: the new featuredLocal value, then category_id, then sourceId. Only
    // rows that match both ids change.
    this.updateFeaturedLocalStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE category_table SET featuredLocal=? WHERE category_id=? AND sourceId=?";
        return _query;
      }
    };
    // Matches on category_id alone, so every row with that id changes, whatever its sourceId.
    this.updateFeaturedInternationalStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE category_table SET featuredInternational=? WHERE category_id=?";
        return _query;
      }
    };
    // Removes every category row of the sourceId bound at placeholder 1.
    this.deleteBySourceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_table WHERE sourceId=?";
        return _query;
      }
    };
    // Takes no placeholders and empties the whole table.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_table";
        return _query;
      }
    };
  }

  /**
   * Returns whatever CoroutinesRoom.execute returns; $completion resumes the caller once the whole
   * list is written.
   */
  public Object insertAll(final List<? extends Category> list,
      Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable in its transaction context rather than on the
    // plain query executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list commit together. If an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
        // call.
        database.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

}
