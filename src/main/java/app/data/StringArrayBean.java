/*
 * Holds two string arrays filled by Gson; it does not extend BaseBean, so toString stays Object's
 * default.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class StringArrayBean{

  @SerializedName("")
  public String urls[];
  @SerializedName("")
  public String names[];

}
