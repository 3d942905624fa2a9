// Stand-in for the AnyThink SDK's ad info.
package com.anythink.core.api;

public class ATAdInfo {
}
