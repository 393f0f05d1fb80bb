package execution;

import app.data.query.QueryBlock;

import kotlin.jvm.functions.Function1;

/**
 * Query block for the programme-guide replacement; kind 6, the only one built, deletes every
 * programme (QueryBlock 6).
 */
public final class StatementCallback implements Function1 {
    public final int kind;

    public StatementCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Delegates to a new QueryBlock of the same kind on the given connection and returns its
        // result.
        return new QueryBlock(kind).invoke(connection);
    }
}
