// Stand-in for the AppLovin SDK: its internal SDK object, which a task is given. Used as a type only.
package com.applovin.impl.sdk;

public class l_2 {
}
