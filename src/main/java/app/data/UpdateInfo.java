/*
 * Carries update details filled by Gson; only the description and URL have getters, while toString
 * prints every field as JSON.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo extends BaseBean{

  @SerializedName("")
  private String ver;
  @SerializedName("")
  private String url;
  @SerializedName("")
  private String md5;
  @SerializedName("")
  private String desc;
  /**
   * Being a primitive, this stays false when the JSON omits it.
   */
  @SerializedName("")
  private boolean forceUpdate;
  @SerializedName("")
  private String apkName;

  public String getDesc(){
    return desc;
  }

  public String getUrl(){
    return url;
  }
}
