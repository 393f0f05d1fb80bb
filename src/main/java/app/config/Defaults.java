/*
 * Holds one shared ChannelTable, built with 7 when the class first loads.
 */
package app.config;

import app.data.dao.ChannelTable;

public abstract class Defaults {
  public static final ChannelTable defaultLimit;

  static {
    defaultLimit = new ChannelTable(7);
  }
}
