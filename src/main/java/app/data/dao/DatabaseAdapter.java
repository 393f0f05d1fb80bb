package app.data.dao;

/**
 * The insert adapter a DAO keeps for its bulk list writes; kinds as in {@link InsertAdapter}.
 */
public final class DatabaseAdapter extends InsertAdapter {
    /**
     * Adds nothing; the kind alone picks the entity, the query and the binding.
     */
    public DatabaseAdapter(int kind) {
        super(kind);
    }
}
