package app.data;

import hv.c_2;

public class StringArrayBean{

  @c_2("")
  public String urls[];
  @c_2("")
  public String names[];

}
