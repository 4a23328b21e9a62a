package app.data;

import hv.c_2;

public class UpdateInfo extends BaseBean{

  @c_2("")
  private String ver;
  @c_2("")
  private String url;
  @c_2("")
  private String md5;
  @c_2("")
  private String desc;
  @c_2("")
  private boolean forceUpdate;
  @c_2("")
  private String apkName;

  public String getDesc(){
    return desc;
  }

  public String getUrl(){
    return url;
  }
}
