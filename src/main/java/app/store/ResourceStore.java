/*
 * Keeps the given ResourceProvider alongside an entries map that starts empty for each new store.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

import app.provider.ResourceProvider;

public final class ResourceStore {
  /**
   * Raw map, so callers cast whatever they read.
   */
  public final HashMap entries;
  public final ResourceProvider provider;

  public ResourceStore(Context context, ResourceProvider provider) {
    this.entries = new HashMap();
    this.provider = provider;
  }
}
