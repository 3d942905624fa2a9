// Stand-in for the AnyThink splash ad SDK's dismiss details.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
