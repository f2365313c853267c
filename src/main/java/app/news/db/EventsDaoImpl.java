/*
 * Holds the prepared SQL for events_table: an adapter that inserts LanguageLink rows as language
 * and url pairs, and a statement that clears the table. The constructor builds both once, and
 * InsertEventsTask runs the adapter inside its own transaction.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.LanguageLink;

public final class EventsDaoImpl extends EventsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<LanguageLink> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public EventsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // OR IGNORE skips a row that breaks a uniqueness constraint, so the same entry can be inserted
    // twice without an error.
    this.insertionAdapter = new EntityInsertionAdapter<LanguageLink>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `events_table` (`language`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LanguageLink value) {
        // Binds SQL NULL for a missing language or url instead of handing null to bindString.
        if (value.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLanguage());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
      }
    };
    // Takes no placeholders and deletes every events row.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events_table";
        return _query;
      }
    };
  }
}
