// Stands in for androidx.room.RoomDatabase as the generated open delegate reaches its invalidation
// tracker (getOwner).
package query;

public interface QueryDatabase {
    QueryOwner getOwner();
}
