// Stand-in for Facebook Audience Network's Ad (ad service, can't be had here).
package com.facebook.ads;

public interface Ad {
}
