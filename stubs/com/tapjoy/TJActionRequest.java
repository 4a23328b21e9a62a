// Stand-in for the Tapjoy SDK: a purchase or reward request that content can make.
package com.tapjoy;

/**
 * Empty here; Tapjoy's interface declares completed, cancelled, getRequestId and getToken.
 */
public interface TJActionRequest {
}
