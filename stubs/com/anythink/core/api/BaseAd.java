// Stand-in for the AnyThink SDK's cached ad.
package com.anythink.core.api;

public class BaseAd {
}
