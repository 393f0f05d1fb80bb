package search;

import androidx.appcompat.widget.SearchView;

import app.delegate.TaggedDispatcher;

/**
 * Search field listener of the movies screen: a submitted query, or a cleared field, goes to the
 * movie search of TaggedDispatcher kind 4.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final TaggedDispatcher search;

    public QueryTextListener(int kind, Object owner) {
        this.search = new TaggedDispatcher(kind, owner);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return search.i(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Typing does not search. Only an emptied field is passed on, as an empty query.
        if (query.isEmpty()) {
            return search.i(query);
        }
        // false lets the SearchView handle the change in its default way.
        return false;
    }
}
