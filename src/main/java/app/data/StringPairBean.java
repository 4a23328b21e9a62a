package app.data;

import hv.c_2;

public class StringPairBean extends BaseBean{

  @c_2("")
  public String title;
  @c_2("")
  public String subtitle;

}
