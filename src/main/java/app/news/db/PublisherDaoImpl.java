/*
 * Defines how Publisher objects are written to publisher_table: an insertion adapter binds five
 * columns, and one reusable statement deletes every row. InsertPublishersTask uses the public
 * database and adapter fields to run the insert inside its own transaction.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.Publisher;

public final class PublisherDaoImpl extends PublisherDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Publisher> insertionAdapterOfPublisher;
    public final SharedSQLiteStatement deleteAllStatement;

    public PublisherDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfPublisher = new EntityInsertionAdapter<Publisher>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE drops a publisher whose key already exists instead of
                // overwriting it, so changed names or ranks in a later insert are not stored.
                return "INSERT OR IGNORE INTO `publisher_table` (`publisher_id`,`name`,`website`,`contact`,`rank`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Publisher publisher) {
                // Bind positions follow the column list: id, name, website and contact may be
                // NULL, while rank at position 5 is an int and is always bound.
                if (publisher.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, publisher.getId());
                }
                if (publisher.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, publisher.getName());
                }
                if (publisher.getWebsite() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, publisher.getWebsite());
                }
                if (publisher.getContact() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, publisher.getContact());
                }
                statement.bindLong(5, (long) publisher.getRank());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM publisher_table";
            }
        };
    }
}
