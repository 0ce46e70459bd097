// Stand-in for the Tapjoy SDK's purchase or reward request of a placement (Tapjoy SDK, which can't
// be had here); placements never make one.
package com.tapjoy;

public interface TJActionRequest {
}
