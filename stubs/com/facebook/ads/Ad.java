// Stand-in for the ad service's SDK (no network): an ad that a listener hears about.
package com.facebook.ads;

public interface Ad {
}
