// Stands in for androidx.room.RoomDatabase under the name the generated DAO code casts it to;
// com.evdenix.app.data.local.db.AppDatabase carries it.
package app.data.query;

public interface Database {
}
