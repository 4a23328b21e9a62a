// Stand-in for the Pangle SDK: the description of an ad request. With no ad server here it needs no
// options.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
