/*
 * Holds a title and subtitle filled by Gson, printed as JSON through BaseBean's toString.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class StringPairBean extends BaseBean{

  @SerializedName("")
  public String title;
  @SerializedName("")
  public String subtitle;

}
