// Stand-in for the old ad SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/** A request for an ad; the stand-in asks nothing of any network. */
public class AdRequest {
}
