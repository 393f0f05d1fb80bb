// Stands in for androidx.room.RoomOpenDelegate.ValidationResult for an import only: in the generated open delegate
// (dao.AppDatabaseOpenDelegate, a RoomOpenDelegate) the inherited member type ValidationResult shadows the import,
// so the real class is the one used and this one needs no members.
package query;

public final class ValidationResult {
}
