/*
 * Gives subclasses a toString that renders their fields as JSON through the shared
 * AppContextHolder.gson.
 */
package app.data;

import core.AppContextHolder;

public class BaseBean{

  @Override
  public String toString(){
    return AppContextHolder.gson.toJson(this);
  }
}
